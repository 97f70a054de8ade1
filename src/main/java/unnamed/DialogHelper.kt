package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView

/**
 * @suppress
 */
object DialogHelper {

    /**
     * Returns the current [PlayerControls2], intended for use in dialogs
     *
     * @throws IllegalStateException if there is no dialog controller in context
     */
    @Composable
    fun rememberDialogController(): PlayerControls2 =
        if (getEnabledFlag().current) EmptyDialogController() else
            ObjectGraphHolder.getObjectGraphLocal().current as? PlayerControls2
                ?: error("rememberDialogController must be used in the context of a BaseDialogFragment")

    /**
     * Returns the root view from the current object graph if there is one, otherwise the current view.
     */
    @Composable
    fun rememberDialogView(): View = if (getEnabledFlag().current) LocalView.current else {
        // When the flag is off, the view comes from the graph's root view, falling back to the
        // composition's view.
        val controller = ObjectGraphHolder.getObjectGraphLocal().current
        controller.getRootView() ?: LocalView.current
    }
}
