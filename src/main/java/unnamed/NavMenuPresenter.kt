/*
 * Drives a toolbar's dock menu for a tweet. inflateNavMenu stores the toolbar host and, only when
 * FeatureFlags2 is enabled, inflates the dock menu and allows the tooltip. bindTweet then picks a
 * handler for the tweet, binds it with that host, and shows the dock tooltip if the menu was
 * inflated. Menu clicks go to whichever handler the last bindTweet chose, or
 * MenuActionHandler.NONE before any.
 */
package unnamed

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import javax.inject.Provider

class NavMenuPresenter(
    private val viewHostDelegateProvider: Provider<MenuActionHandler>,
    contentView: View,
    factory: ViewLifecycleOwner2Provider,
    private val dockPermissionHelper: DockPermissionHelper,
    private val fragmentManager: FragmentManager,
    private val tooltipController: TooltipController
) : DelegatingContentView(contentView, factory) {

    private var menuInflated = false
    private var tooltipEligible = false
    private var navComponentOptional = NullableOptional.absent<ToolbarHost>()
    private var currentDelegate: MenuActionHandler = MenuActionHandler.NONE

    fun requestDockPermission(title: Int, subhead: Int) {
        // Waits 600 only on Android O (API 26) and zero on every other version before asking
        // dockPermissionHelper.
        val delay = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) 600 else 0
        executeAfter(
            delay.toLong()
        ) { dockPermissionHelper.request(title, subhead) }
    }

    fun inflateNavMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        if (FeatureFlags2.isEnabled()) {
            navComponent.inflateMenu(NavMenuIds.DOCK, menu)
            menuInflated = true
            tooltipEligible = true
        }
        this.navComponentOptional = NullableOptional.of(navComponent)
        return true
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        return currentDelegate.handle(item)
    }

    fun bindTweet(tweet: Tweet2) {
        currentDelegate = if (TweetUtils.isEligibleForMenu(tweet)) {
            viewHostDelegateProvider.get()
        } else {
            MenuActionHandler.NONE
        }
        // The handler gets an absent host if inflateNavMenu has not run yet.
        currentDelegate.bind(tweet, navComponentOptional)
        if (!menuInflated) return
        if (!tooltipEligible) return
        tooltipController.show("dockIconTooltip", fragmentManager);
    }
}
