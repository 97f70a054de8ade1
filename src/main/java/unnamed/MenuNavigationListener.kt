/*
 * Routes menu selections by item id: the controller's pending count starts it and emits a
 * secondary action, its count stops it and emits a primary action, other ids go to MenuHelper.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

class MenuNavigationListener(
    private val activity: Activity,
    private val menuDispatcher: ComposerEventRelay,
    private val navDelegateMenu: Controller
) : ActivityMenuCallbacks {
    fun events(): io.reactivex.Observable<ShareEvent> {
        return menuDispatcher.getEvents()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Branch values are read on each call and tested in order, so if both match only the
        // pending-count branch runs.
        return when (item.getItemId()) {
            navDelegateMenu.getPendingCount() -> {
                navDelegateMenu.start()
                menuDispatcher.emitSecondaryAction()
                true
            }
            navDelegateMenu.getCount() -> {
                navDelegateMenu.stop()
                menuDispatcher.emitPrimaryAction()
                true
            }
            else -> MenuHelper.onMenuItemSelected(this, item)
        }
    }

    override fun onBackPressed() {
        activity.onBackPressed();
    }
}
