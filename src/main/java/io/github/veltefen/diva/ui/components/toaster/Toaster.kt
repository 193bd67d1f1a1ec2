package io.github.veltefen.diva.ui.components.toaster

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import io.github.veltefen.diva.core.Option
import io.github.veltefen.diva.core.ifPresent
import io.github.veltefen.diva.ui.components.observable.ObserveFlow
import io.github.veltefen.diva.ui.toast.ToastMessage
import io.github.veltefen.diva.ui.toast.Toaster

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

/**
 * toaster compositional local
 */
val LocalToaster: ProvidableCompositionLocal<Toaster> = compositionLocalOf { Toaster() }

/**
 * Snackbar visuals that carry whether the message they show is an error.
 */
private data class ToastVisuals(
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
    override val duration: SnackbarDuration,
    val isError: Boolean,
) : SnackbarVisuals

/**
 * Toaster composable that displays toast messages using SnackbarHost.
 * It observes messages from a Toaster instance and shows them in a Snackbar.
 * Error messages are visually distinguished from regular messages.
 *
 * @param modifier Modifier to be applied to the SnackbarHost.
 * @param hostState The [SnackbarHostState] to use for displaying snackbars.
 *                  Defaults to a new SnackbarHostState.
 */
@Composable
fun Toaster(
    modifier: Modifier = Modifier,
    hostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Without a provider, LocalToaster falls back to its default Toaster() instance.
    Toaster(
        modifier = modifier,
        toaster = LocalToaster.current,
        hostState = hostState
    )
}

/**
 * Toaster composable that displays toast messages using SnackbarHost.
 * It observes messages from a Toaster instance and shows them in a Snackbar.
 * Error messages are visually distinguished from regular messages.
 *
 * @param modifier Modifier to be applied to the SnackbarHost.
 * @param toaster Toaster instance responsible for managing and showing toast messages.
 * @param hostState The [SnackbarHostState] to use for displaying snackbars.
 *                  Defaults to a new SnackbarHostState.
 */
@Composable
fun Toaster(
    modifier: Modifier = Modifier,
    toaster: Toaster,
    hostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    val scope: CoroutineScope = rememberCoroutineScope()

    // Keyed on scope and hostState, so the same lambda is handed to ObserveFlow across
    // recompositions until one of them changes.
    val onMessage: (toast: ToastMessage) -> Unit = remember(scope, hostState) {
        { msg: ToastMessage ->
            // getString and showSnackbar suspend; showSnackbar returns only once the snackbar is
            // dismissed or times out.
            scope.launch {
                // With details present, "Saved" plus "3 items" becomes "Saved - 3 items"; with
                // none, the message stands alone.
                val message: String = buildString {
                    append(msg.message)
                    msg.details.ifPresent { append(" - $it") }
                }

                // A null label shows no action button.
                val actionLabel: String? = when (val label: Option<StringResource> = msg.actionLabel) {
                    is Option.Some -> getString(resource = label.value)
                    is Option.None -> null
                }

                hostState.showSnackbar(
                    visuals = ToastVisuals(
                        message = message,
                        actionLabel = actionLabel,
                        withDismissAction = msg.withDismissAction,
                        duration = msg.duration,
                        isError = msg.isError()
                    )
                )
            }
        }
    }

    toaster.messages.ObserveFlow(action = onMessage)

    // Each snackbar takes the error palette when the message it shows is an error.
    SnackbarHost(
        modifier = modifier,
        hostState = hostState,
    ) { snackbarData: SnackbarData ->
        val isError: Boolean = (snackbarData.visuals as? ToastVisuals)?.isError == true
        Snackbar(
            snackbarData = snackbarData,
            containerColor = if (isError) MaterialTheme.colorScheme.errorContainer else SnackbarDefaults.color,
            contentColor = if (isError) MaterialTheme.colorScheme.onErrorContainer else SnackbarDefaults.contentColor,
            actionColor = if (isError) MaterialTheme.colorScheme.error else SnackbarDefaults.actionColor,
            actionContentColor = if (isError) MaterialTheme.colorScheme.onError else SnackbarDefaults.actionContentColor
        )
    }
}
