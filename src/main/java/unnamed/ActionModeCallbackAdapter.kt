/*
 * Forwards platform ActionMode callbacks to a SelectionMenuCallback; create and click pass their
 * ActionMode and Menu through, while destroy passes nothing.
 */
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallbackAdapter(private val callback: SelectionMenuCallback) : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return callback.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return callback.onCreateActionMode(mode, menu)
    }

    /**
     * The possibly null mode is dropped.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onDestroyActionMode()
    }

    /**
     * Returns isMenuEnabled without touching the menu.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return callback.isMenuEnabled
    }
}
