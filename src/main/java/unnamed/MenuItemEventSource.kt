/*
 * Turns back presses and taps on the inbox action item into MenuEvent emissions on an Rx observer.
 */
package unnamed

import android.view.MenuItem
import io.reactivex.Observer

internal class MenuItemEventSource(private val observer: Observer<MenuEvent>) : ActivityMenuCallbacks {
    override fun onBackPressed() {
        observer.onNext(MenuEvent.BackPressed)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Consumes only the action item; MenuHelper handles any other item and decides its return
        // value.
        if (item.itemId == InboxViewIds.actionItem) {
            observer.onNext(MenuEvent.ItemSelected)
            return true
        }
        return MenuHelper.onMenuItemSelected(this, item)
    }
}
