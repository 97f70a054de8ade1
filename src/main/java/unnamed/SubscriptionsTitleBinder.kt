/*
 * Sets the navigation title for the subscriptions screen whenever a result arrives.
 */
package unnamed

class SubscriptionsTitleBinder(
    private val resourceProvider: ResourceProvider,
    private val navManagerLazy: Lazy<NavManager>,
    private val twitterBlueLogoTextDecorator: TwitterBlueLogoTextDecorator
) : ResultListener {
    /**
     * The nav manager is fetched from its provider on first use and reused after that.
     */
    val navManager: NavManager by lazy { navManagerLazy.get() }

    override fun onResult(tweet: Tweet?) {
        // When the switch is on, a decorated title is shown; otherwise a plain title and a
        // subtitle are set.
        if (FeatureSwitches.getCurrent().isEnabled("subscriptions_blue_premium_labeling_enabled")) {
            navManager.setTitle(twitterBlueLogoTextDecorator.decorate(resourceProvider.resources.getString(SubscriptionStrings.blueLabelingTitle)))
        } else {
            navManager.setTitle(SubscriptionStrings.title)
            navManager.setSubtitle(SubscriptionStrings.subtitle)
        }
    }
}
