/*
 * Handles activity menu callbacks. Cancel finishes through the result sink, and the save item
 * posts a SAVE menu event.
 */
package unnamed

import android.view.MenuItem

class MenuActionHandler(
    private val activityFinisher: ResultSink,
    private val menuEventDispatcher: MenuEventSubject
) : ActivityMenuCallbacks {

    override fun onCancel() {
        super.onCancel()
        activityFinisher.cancel()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the save item as handled. Every other item falls back to the
            // default handling.
            IdResources.save -> {
                menuEventDispatcher.post(MenuEventSubject.MenuEvent.SAVE)
                true
            }
            else -> {
                super.onMenuItemSelected(item)
            }
        }
    }
}
