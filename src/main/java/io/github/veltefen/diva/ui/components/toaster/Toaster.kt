package io.github.veltefen.diva.ui.components.toaster

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
    // Holds the flag of the most recently received message; it is set on receipt, before that
    // message's snackbar shows, and the colors below read it.
    var isError: Boolean by remember { mutableStateOf(value = false) }

    // Keyed on Unit, so the reset runs only when this composable leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            isError = false
        }
    }

    // Keyed on scope and hostState, so the same lambda is handed to ObserveFlow across
    // recompositions until one of them changes.
    val onMessage: (toast: ToastMessage) -> Unit = remember(scope, hostState) {
        { msg: ToastMessage ->
            isError = msg.isError()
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
                    message = message,
                    actionLabel = actionLabel,
                    withDismissAction = msg.withDismissAction,
                    duration = msg.duration
                )
            }
        }
    }

    toaster.messages.ObserveFlow(action = onMessage)

    // Every snackbar this host shows takes the error palette while isError is true.
    SnackbarHost(
        modifier = modifier,
        hostState = hostState,
    ) { snackbarData: SnackbarData ->
        Snackbar(
            snackbarData = snackbarData,
            containerColor = if (isError) MaterialTheme.colorScheme.errorContainer else SnackbarDefaults.color,
            contentColor = if (isError) MaterialTheme.colorScheme.onErrorContainer else SnackbarDefaults.contentColor,
            actionColor = if (isError) MaterialTheme.colorScheme.error else SnackbarDefaults.actionColor,
            actionContentColor = if (isError) MaterialTheme.colorScheme.onError else SnackbarDefaults.actionContentColor
        )
    }
}
