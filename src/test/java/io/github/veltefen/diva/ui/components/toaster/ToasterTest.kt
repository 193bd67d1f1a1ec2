/*
 * Runs the Toaster composable on a desktop Compose test host with a real queue. It checks the
 * joined message-and-details text and the action label. It checks that a queued toast appears only
 * after the clock passes the first one's duration. It also checks that error colouring belongs to
 * each message, not to whichever message arrived last.
 */
package io.github.veltefen.diva.ui.components.toaster

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.compose.ui.test.waitUntilExactlyOneExists
import io.github.veltefen.diva.core.Option
import io.github.veltefen.diva.ui.toast.ToastMessage
import io.github.veltefen.diva.ui.toast.Toaster as ToastQueue
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class, InternalResourceApi::class)
class ToasterTest {
    /**
     * Resolves to the Undo label that the first test looks for.
     */
    private val undo: StringResource = StringResource(
        id = "string:undo",
        key = "undo",
        items = setOf(ResourceItem(qualifiers = emptySet(), path = "strings.cvr", offset = 0, size = 20)),
    )

    @Test
    fun showsMessagesPostedToLocalToaster() = runDesktopComposeUiTest {
        val toaster: ToastQueue = ToastQueue()
        // Posted before any host collects, so it waits for one.
        toaster.post(message = ToastMessage(message = "Saved", details = Option.Some(value = "3 items"), actionLabel = Option.Some(value = undo)))
        setContent {
            MaterialTheme {
                CompositionLocalProvider(LocalToaster provides toaster) { Toaster() }
            }
        }

        // The message and details are joined with " - ", so the test matches the full text rather
        // than "Saved" alone.
        waitUntilExactlyOneExists(matcher = hasText(text = "Saved - 3 items"), timeoutMillis = 5_000)
        onNodeWithText(text = "Undo").assertExists()

        toaster.post(message = ToastMessage(message = "Done"))
        // Moving the clock past the short duration lets the first snackbar time out, so the queued
        // one can show.
        mainClock.advanceTimeBy(milliseconds = 5_000)
        waitUntilExactlyOneExists(matcher = hasText(text = "Done"), timeoutMillis = 5_000)
        onNodeWithText(text = "Undo").assertDoesNotExist()
        // A substring match catches any leftover text containing Saved, including the joined
        // message.
        onNodeWithText(text = "Saved", substring = true).assertDoesNotExist()
    }

    @Test
    fun errorMessageTakesErrorPalette() = runDesktopComposeUiTest {
        val toaster: ToastQueue = ToastQueue()
        var errorContainer: Color = Color.Unspecified
        setContent {
            MaterialTheme {
                // Read during composition, so the test compares against the theme's actual error
                // container colour.
                errorContainer = MaterialTheme.colorScheme.errorContainer
                Toaster(toaster = toaster)
            }
        }

        toaster.post(message = ToastMessage(message = "Failed", error = true))
        waitUntilExactlyOneExists(matcher = hasText(text = "Failed"), timeoutMillis = 5_000)
        // Arrives while "Failed" shows, and must not recolour it.
        toaster.post(message = ToastMessage(message = "Done"))
        waitForIdle()
        // The top-left pixel of the node's image is taken as the snackbar's container colour.
        assertEquals(errorContainer, onNodeWithText(text = "Failed").captureToImage().toPixelMap()[0, 0])

        mainClock.advanceTimeBy(milliseconds = 5_000)
        waitUntilExactlyOneExists(matcher = hasText(text = "Done"), timeoutMillis = 5_000)
        // A plain message must not get the error container colour.
        assertNotEquals(errorContainer, onNodeWithText(text = "Done").captureToImage().toPixelMap()[0, 0])
    }
}
