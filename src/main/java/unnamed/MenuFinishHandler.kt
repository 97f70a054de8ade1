/*
 * Handles a menu: cancelling cancels the activity finisher, and selecting the save item posts a
 * SAVE event.
 */
package unnamed

import android.view.MenuItem

class MenuFinishHandler(private val activityFinisher: ActivityFinisher, private val menuEventDispatcher: MenuEventDispatcher) : MenuItemListener {
    override fun onCancel() {
        MenuHelper.setupMenu(this)
        this.activityFinisher.cancel()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean = if (item.getItemId() == Ids.save) {
        this.menuEventDispatcher.post(MenuEventDispatcher.MenuEvent.SAVE)
        true
    } else {
        // Every item other than save is left to MenuHelper, whose result becomes the return value.
        MenuHelper.onMenuItemSelected(this, item)
    }
}
