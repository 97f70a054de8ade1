/*
 * When the enabled flag's current value is true, returns a no-op listener. Otherwise it returns a
 * DialogSuccessHandler that is remembered for the same view and controller.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberViewState(
    view: View = DialogHelper.getDialogView(),
    controller: PlayerControls2 = DialogHelper.getDialogController()
): Completable2 {
    return if (getEnabledFlag().current) {
        NoOpResultListener
    } else {
        remember(view, controller) { DialogSuccessHandler(view, controller) }
    }
}
