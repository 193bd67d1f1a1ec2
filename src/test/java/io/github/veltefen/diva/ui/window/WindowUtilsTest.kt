/*
 * Renders WindowUtils in test windows of given pixel sizes and compares all of its readings as one
 * string.
 */
package io.github.veltefen.diva.ui.window

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runDesktopComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class WindowUtilsTest {
    @Test
    fun reportsTheWindowFigures() {
        // The dp figures equal the pixel sizes, so these expectations assume a density of 1; a
        // width of 400 is below 600, hence Small.
        assertFigures(width = 400, height = 700, expected = "400.0.dp 700.0.dp Portrait true Small")
        // A window 1000 wide and 600 high is Landscape, and 1000 lies between 840 and 1200, hence
        // Large.
        assertFigures(width = 1000, height = 600, expected = "1000.0.dp 600.0.dp Landscape false Large")
    }

    private fun assertFigures(width: Int, height: Int, expected: String) = runDesktopComposeUiTest(width = width, height = height) {
        var figures: String = ""
        setContent {
            val window: WindowUtils = WindowUtils()
            figures = "${window.width} ${window.height} ${window.orientation} ${window.isPortrait} ${window.size}"
        }
        waitForIdle()
        assertEquals(expected, figures)
    }
}
