/*
 * Collects a Flow inside a LaunchedEffect keyed on both the flow and the callback.
 */
package io.github.veltefen.diva.ui.components.observable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow while the caller stays in the composition and calls [action] with each value.
 * Collection restarts when the flow or [action] changes.
 *
 * @param action Called on the composition's thread with every value the flow emits.
 */
@Composable
fun <T> Flow<T>.ObserveFlow(action: (value: T) -> Unit) {
    // A lambda the caller does not remember is a new key on each recomposition, which cancels and
    // restarts collection every time.
    LaunchedEffect(this, action) {
        collect { value: T -> action(value) }
    }
}
