package unnamed

import android.view.MenuItem

/**
 * Routes menu selections. The save item posts a SAVE event and reports the item as handled, and
 * other items go to MenuHelper. Cancelling sets up the menu through MenuHelper, then cancels
 * through the result sink.
 */
class MenuClickHandler(
    private val activityFinisher: ResultSink,
    private val menuEventDispatcher: MenuEventSubject
) : ActivityMenuCallbacks {
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            menuEventDispatcher.post(MenuEventSubject.MenuEvent.SAVE)
            true
        } else {
            MenuHelper.onMenuItemSelected(this, item)
        }
    }

    override fun onCancel() {
        MenuHelper.setupMenu(this)
        activityFinisher.cancel()
    }
}
