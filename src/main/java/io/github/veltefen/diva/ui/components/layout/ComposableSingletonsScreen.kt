/*
 * Holds four composable lambdas with empty bodies, built once with the object, for slots that draw
 * nothing.
 */
package io.github.veltefen.diva.ui.components.layout

import androidx.compose.runtime.Composable

// Shared empty slot lambdas used by Screen.
internal object ComposableSingletonsScreen {
    internal val lambda1285444530: @Composable () -> Unit = {}

    internal val lambda200546466: @Composable () -> Unit = {}

    internal val lambda2042259138: @Composable () -> Unit = {}

    internal val lambda1338979229: @Composable () -> Unit = {}
}
