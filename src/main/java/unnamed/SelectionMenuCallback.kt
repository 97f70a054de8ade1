/*
 * Builds a selection action menu that shows only the actions whose callbacks are set, and
 * dispatches clicks on those items by id. onCreateActionMode adds the items. onActionItemClicked
 * runs the matching callback and finishes the mode. onDestroyActionMode forwards to
 * onActionModeDestroy.
 */
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class SelectionMenuCallback(
    var rect: FloatRect = FloatRect.zero,
    var copyCallback: (() -> Unit)? = null,
    var pasteCallback: (() -> Unit)? = null,
    var cutCallback: (() -> Unit)? = null,
    var selectAllCallback: (() -> Unit)? = null,
    var onActionModeDestroy: (() -> Unit)? = null
) {
    fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
        // A null menu or action mode throws IllegalArgumentException before any item is added.
        requireNotNull(menu)
        requireNotNull(actionMode)
        // Each item's id equals its order value, so copy, paste, cut and select all stay in that
        // order. For example, if only paste and cut are set, the menu gets ids 1 and 2.
        if (copyCallback != null) {
            menu.add(Menu.NONE, 0, 0, android.R.string.copy)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        if (pasteCallback != null) {
            menu.add(Menu.NONE, 1, 1, android.R.string.paste)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        if (cutCallback != null) {
            menu.add(Menu.NONE, 2, 2, android.R.string.cut)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        if (selectAllCallback != null) {
            menu.add(Menu.NONE, 3, 3, android.R.string.selectAll)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return true
    }

    /**
     * Returns false no matter which callbacks are set.
     */
    fun isMenuEnabled(): Boolean {
        return false
    }

    fun onActionItemClicked(actionMode: ActionMode?, item: MenuItem?): Boolean {
        // Item ids as added in onCreateActionMode: 0 copy, 1 paste, 2 cut, 3 select all
        when (item!!.getItemId()) {
            // A known id whose callback has become null still finishes the mode and returns true.
            // An unknown id returns false and leaves the mode open.
            0 -> copyCallback?.invoke()
            2 -> cutCallback?.invoke()
            1 -> pasteCallback?.invoke()
            3 -> selectAllCallback?.invoke()
            else -> return false
        }

        actionMode?.finish()
        return true
    }

    fun onDestroyActionMode() {
        onActionModeDestroy?.invoke()
    }
}
