package io.github.veltefen.diva.ui.toast

import androidx.compose.material3.SnackbarDuration
import io.github.veltefen.diva.core.Option
import org.jetbrains.compose.resources.StringResource

/**
 * A message for the Toaster composable to show as a snackbar.
 *
 * @param message The text shown.
 * @param details Shown after the message as "message - details" when present.
 * @param actionLabel Label of the snackbar's action button; none is shown when absent.
 * @param withDismissAction Whether the snackbar shows a dismiss button.
 * @param duration How long the snackbar stays.
 * @param error Whether the message reports an error, shown in the error palette.
 */
data class ToastMessage(
    val message: String,
    val details: Option<String> = Option.None,
    val actionLabel: Option<StringResource> = Option.None,
    val withDismissAction: Boolean = false,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    private val error: Boolean = false,
) {
    /**
     * Whether this message reports an error.
     */
    fun isError(): Boolean = error
}
