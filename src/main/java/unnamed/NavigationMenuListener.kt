/*
 * Routes activity menu callbacks to the navigation delegate: up navigation passes straight
 * through, and the confirm, cancel and dismiss items become dialog actions.
 */
package unnamed

import android.view.MenuItem

class NavigationMenuListener(
    private val navigationDelegate: NavigationDelegate
)
    : ActivityMenuCallbacks
{
    override fun onNavigateUp() {
        navigationDelegate.navigateUp()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.confirm_action -> {
                navigationDelegate.handleDialogAction(DialogState.DialogAction.ConfirmAction)
                return true
            }
            R.id.cancel_action -> {
                navigationDelegate.handleDialogAction(DialogState.DialogAction.CancelAction)
                return true
            }
            R.id.dismiss_action -> {
                navigationDelegate.handleDialogAction(DialogState.DialogAction.DismissAction)
                return true
            }
        }
        // Reached for any item id other than the three dialog actions; MenuHelper's result decides
        // whether the item counts as handled.
        return MenuHelper.onMenuItemSelected(this, item)
    }

}
