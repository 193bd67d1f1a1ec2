/*
 * A desktop demo that links a text field to a toast queue. Save hands the current text to
 * ExampleViewModel.save, which posts a ToastMessage to the shared queue from a coroutine. The
 * Toaster composable finds that same queue through LocalToaster and shows the message at the
 * bottom of the window, below a line of window size figures.
 */
package io.github.veltefen.diva.example

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import io.github.veltefen.diva.core.Option
import io.github.veltefen.diva.ui.components.toaster.LocalToaster
import io.github.veltefen.diva.ui.components.toaster.Toaster
import io.github.veltefen.diva.ui.toast.ToastMessage
import io.github.veltefen.diva.ui.viewmodel.DivaViewModel
import io.github.veltefen.diva.ui.window.WindowUtils
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import io.github.veltefen.diva.ui.toast.Toaster as ToastQueue

/**
 * "Undo", read from the `string|key|base64` record in strings.cvr on the class path.
 */
@OptIn(InternalResourceApi::class)
private val undo: StringResource = StringResource(
    id = "string:undo",
    key = "undo",
    items = setOf(ResourceItem(qualifiers = emptySet(), path = "strings.cvr", offset = 0, size = 20)),
)

/**
 * Posts a toast for each save: the saved text, or an error when there is none.
 */
class ExampleViewModel : DivaViewModel() {
    val toaster: ToastQueue = ToastQueue()

    fun save(text: String) {
        // Posting suspends, so it runs in the view model's scope rather than directly in the click
        // handler.
        scope.launch {
            toaster.post(
                message = if (text.isEmpty()) {
                    ToastMessage(message = "Nothing to save", error = true)
                } else {
                    // For text "abc" the toast reads "Saved - abc" with an Undo action button,
                    // following ToastMessage's details format.
                    ToastMessage(message = "Saved", details = Option.Some(value = text), actionLabel = Option.Some(value = undo))
                }
            )
        }
    }
}

fun main() {
    // Created once outside application, so every recomposition of the window content sees the same
    // view model and queue.
    val viewModel: ExampleViewModel = ExampleViewModel()
    application {
        Window(onCloseRequest = ::exitApplication, title = "Diva example") {
            MaterialTheme {
                // The Toaster further down reads the queue from this provider, so it must sit
                // inside it.
                CompositionLocalProvider(LocalToaster provides viewModel.toaster) {
                    val window: WindowUtils = WindowUtils()
                    var text: String by remember { mutableStateOf(value = "") }
                    Column(modifier = Modifier.fillMaxSize().padding(all = 16.dp)) {
                        Text(text = "${window.width} x ${window.height}, ${window.orientation}, ${window.size}")
                        TextField(value = text, onValueChange = { value: String -> text = value })
                        Button(onClick = { viewModel.save(text = text) }) { Text(text = "Save") }
                        // Taking the remaining height pushes the Toaster to the bottom of the
                        // column.
                        Spacer(modifier = Modifier.weight(weight = 1f))
                        Toaster()
                    }
                }
            }
        }
    }
}
