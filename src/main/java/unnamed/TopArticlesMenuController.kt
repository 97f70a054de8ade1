/*
 * Sets the toolbar title and a subtitle showing the stored time window in hours, then keeps that
 * subtitle in step with later time window changes through a subscription. The title gets the logo
 * decoration only when a feature switch is on, and the menu items are inflated only when the time
 * window feature is enabled. Each onCreateMenu call disposes the previous subscription before
 * opening a new one.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu

/**
 * Menu provider for the top articles screen that shows the title and the selected
 * time window as subtitle.
 *
 * See [TopArticlesFeatures.isTimeWindowEnabled] for the guard of the menu items.
 */
class TopArticlesMenuController(
    private val resources: Resources,
    private val twitterBlueLogoTextDecorator: BlueLogoTextDecorator,
    private val preferences: TopArticlesTimeWindowStore,
) : MenuProvider {
    private var disposeTimeWindowSubscription: (() -> Unit)? = null

    override fun getMenuType(navComponent: ToolbarHost): Int = 2

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(getTopArticlesTitle())
        navComponent.setSubtitle(
            formatTimeWindow(preferences.timeWindow),
        )
        // Disposing first means repeated menu creation leaves one live subscription updating the
        // subtitle, not one per call.
        disposeTimeWindowSubscription?.invoke()
        val timeWindowSubscription = preferences.timeWindowSubject.subscribe { timeWindow ->
            navComponent.setSubtitle(formatTimeWindow(timeWindow))
        }
        disposeTimeWindowSubscription = { timeWindowSubscription.dispose() }
        if (TopArticlesFeatures.isTimeWindowEnabled()) {
            navComponent.inflateMenu(R.menu.top_articles_menu, menu)
        }
        return true
    }

    private fun formatTimeWindow(timeWindow: TimeWindow): CharSequence {
        // The hours value both selects the plural form and fills it in, so 1 gives the singular
        // wording and 24 the plural.
        val timeWindowHours = timeWindow.hours
        return resources.getString(
            R.string.top_articles_subtitle,
            resources.getQuantityString(
                R.plurals.time_window_hours,
                timeWindowHours,
                timeWindowHours,
            ),
        )
    }

    private fun getTopArticlesTitle(): CharSequence {
        val title = resources.getString(R.string.top_articles_title)
        return if (isBluePremiumLabelingEnabled()) {
            twitterBlueLogoTextDecorator.decorate(title)
        } else {
            title
        }
    }

    private fun isBluePremiumLabelingEnabled(): Boolean {
        return FeatureSwitches.instance.isEnabled("subscriptions_blue_premium_labeling_enabled")
    }
}
