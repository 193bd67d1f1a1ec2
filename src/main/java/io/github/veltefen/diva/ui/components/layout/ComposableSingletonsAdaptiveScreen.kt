/*
 * Holds composable slot lambdas as fields of one object, so each is built once and the same
 * instance is reused everywhere. Four draw nothing; one shows the Toaster.
 */
package io.github.veltefen.diva.ui.components.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.github.veltefen.diva.ui.components.toaster.Toaster

// Shared slot lambdas used by AdaptiveScreen.
internal object ComposableSingletonsAdaptiveScreen {
    internal val lambda132279499: @Composable () -> Unit = {}

    /**
     * The ColumnScope receiver lets it fill column-content slots; its body emits nothing.
     */
    internal val lambda853338805: @Composable (ColumnScope.() -> Unit) = {}

    internal val lambda670440517: @Composable () -> Unit = {}

    internal val lambda868626981: @Composable () -> Unit = {}

    internal val toaster: @Composable () -> Unit = { Toaster() }
}
