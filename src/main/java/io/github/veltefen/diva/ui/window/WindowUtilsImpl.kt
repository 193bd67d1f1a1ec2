/*
 * Answers window queries from LocalWindowInfo's container size converted to dp, so the getters
 * work only during composition.
 */
package io.github.veltefen.diva.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [WindowUtils] that reads the current window's container size.
 */
internal object WindowUtilsImpl : WindowUtils {
    override val width: Dp
        @Composable
        get() = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }

    override val height: Dp
        @Composable
        get() = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }

    override val orientation: ScreenOrientation
        @Composable
        get() = if (width > height) ScreenOrientation.Landscape else ScreenOrientation.Portrait

    /**
     * Size class by width, at Material's window breakpoints: 600dp, 840dp and 1200dp.
     */
    override val size: ScreenSize
        @Composable
        get() = when {
            width < 600.dp -> ScreenSize.Small
            width < 840.dp -> ScreenSize.Medium
            width < 1200.dp -> ScreenSize.Large
            else -> ScreenSize.XLarge
        }
}
