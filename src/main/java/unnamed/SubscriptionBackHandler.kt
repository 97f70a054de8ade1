/*
 * On back press, logs a BACK_NAVIGATION action through the scribe delegate and then tells the
 * navigator to go back.
 */
package unnamed

import android.view.MenuItem

class SubscriptionBackHandler(
    private val navigator: Navigator<*>,
    private val subscriptionScreenScribeDelegate: SubscriptionScreenScribeDelegate
) : MenuItemListener {
    override fun onBackPressed() {
        subscriptionScreenScribeDelegate
            .log(SubscriptionScreenScribeDelegate.Action.BACK_NAVIGATION)

        navigator.goBack()
    }

    /**
     * Always reports the item as handled, whatever MenuItemListenerSupport does with it.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        MenuItemListenerSupport.onItemSelected(this, item)
        return true
    }
}
