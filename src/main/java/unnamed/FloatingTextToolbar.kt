/*
 * Shows a text-selection menu for one View as a system action mode, floating on API 23 and later
 * and a plain action mode before that. showMenu puts the rectangle and the copy, paste, cut and
 * select-all handlers into one shared callback object. It then either starts a mode or refreshes
 * the running one. hide and the callback's destroy hook both reset status and drop the mode.
 */
package unnamed

import android.os.Build
import android.view.ActionMode
import android.view.View

/**
 * [TextToolbar] implementation showing an action mode on a [View].
 */
internal class FloatingTextToolbar(private val view: View) : TextToolbar {
    override var status: Visibility2 = Visibility2.Hidden
        private set

    private var actionMode: ActionMode? = null
    // A menu dismissed by the system or the user is forgotten, so the next showMenu starts a new one.
    private val callbacks: SelectionMenuCallback = SelectionMenuCallback(onActionModeDestroy = {
        status = Visibility2.Hidden
        actionMode = null
    })

    override fun hide() {
        status = Visibility2.Hidden
        actionMode?.finish()
        actionMode = null
    }

    override fun showMenu(
        rect: FloatRect,
        copy: (() -> Unit)?,
        paste: (() -> Unit)?,
        cut: (() -> Unit)?,
        selectAll: (() -> Unit)?
    ) {
        callbacks.rect = rect
        callbacks.onCopyRequested = copy
        callbacks.onCutRequested = cut
        callbacks.onPasteRequested = paste
        callbacks.onSelectAllRequested = selectAll

        if (actionMode == null) {
            status = Visibility2.Shown
            actionMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActionModeCompat.startActionMode(
                    view,
                    ActionModeCallbackAdapter2(callbacks),
                    ActionMode.TYPE_FLOATING
                )
            } else {
                view.startActionMode(ActionModeCallbackAdapter(callbacks))
            }
        } else {
            // A running mode is invalidated rather than restarted, so it re-reads the handlers and
            // rectangle just stored instead of opening a second menu.
            actionMode?.invalidate()
        }
    }
}
