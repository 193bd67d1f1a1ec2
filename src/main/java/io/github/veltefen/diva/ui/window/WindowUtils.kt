/*
 * Window metrics read from composables, defaulting to unspecified dimensions, portrait orientation
 * and Small size until an implementation overrides them. isPortrait and isLandscape are derived
 * from orientation, so they follow any override of it.
 */
package io.github.veltefen.diva.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

sealed interface WindowUtils {
    val width: Dp
        @Composable
        get() = Dp.Unspecified

    val height: Dp
        @Composable
        get() = Dp.Unspecified

    val orientation: ScreenOrientation
        @Composable
        get() = ScreenOrientation.Portrait

    val size: ScreenSize
        @Composable
        get() = ScreenSize.Small

    val isPortrait: Boolean
        @Composable
        get() = orientation == ScreenOrientation.Portrait

    val isLandscape: Boolean
        @Composable
        get() = orientation == ScreenOrientation.Landscape

    companion object {
        /**
         * Lets callers write WindowUtils(), which returns WindowUtilsImpl.
         */
        operator fun invoke(): WindowUtils = WindowUtilsImpl
    }
}
