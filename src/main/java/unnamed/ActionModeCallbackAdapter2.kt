/*
 * Adapts a SelectionMenuCallback to the platform ActionMode.Callback2, so that a floating action
 * mode can be driven by it. The framework's lifecycle calls are passed straight to the callback,
 * and the content rectangle is read from the callback's rect.
 */
package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ActionModeCallbackAdapter2(private val callback: SelectionMenuCallback) : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean =
        callback.onActionItemClicked(mode, item)

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean =
        callback.onCreateActionMode(mode, menu)

    override fun onDestroyActionMode(mode: ActionMode?) = callback.onDestroyActionMode()

    override fun onGetContentRect(mode: ActionMode?, view: View, rect: Rect?) {
        val contentRect = callback.rect

        rect?.let {
            // toInt cuts each coordinate toward zero, so a left of 10.7 becomes 10. A null rect is
            // left unfilled.
            it.set(
                contentRect.left.toInt(),
                contentRect.top.toInt(),
                contentRect.right.toInt(),
                contentRect.bottom.toInt()
                )
        }
    }

    /**
     * The result of preparing the mode is simply whether the callback's menu is enabled.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = callback.isMenuEnabled()
}
