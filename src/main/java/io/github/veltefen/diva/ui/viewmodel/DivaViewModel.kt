/*
 * Base view model that hands subclasses viewModelScope as scope, so their coroutines are cancelled
 * once it is cleared.
 */
package io.github.veltefen.diva.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

abstract class DivaViewModel : ViewModel() {
    protected val scope: CoroutineScope = viewModelScope
}
