/*
 * Keeps two empty slot lambdas, one with a ColumnScope receiver, and one that shows the Toaster,
 * each built once and reused.
 */
package io.github.veltefen.diva.ui.components.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.github.veltefen.diva.ui.components.toaster.Toaster

// Shared slot lambdas used by DrawerScreen.
internal object ComposableSingletonsDrawerScreen {
    internal val lambda494857024: @Composable (ColumnScope.() -> Unit) = {}

    internal val lambda534479536: @Composable () -> Unit = {}

    internal val toaster: @Composable () -> Unit = { Toaster() }
}
