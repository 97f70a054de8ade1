/*
 * Default interface methods build an immersive explore tweet scribe, returned as an
 * ImpressionTracker, and a DispatcherHolder configuration. createPresenter passes its arguments
 * straight through, with two changes: it adds a transformer that wraps each UserIdentifier in a
 * ClientEventBuilder, and it passes the fragment's owner rather than the fragment.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface ExploreImmersiveComponent {

    fun createPresenter(activity: androidx.fragment.app.FragmentActivity,
                        association: ViewAssociation,
                        userManager: AccountUserManager,
                        viewHost: ViewHost<TimelineItem5>,
                        timelineIdentifier: TimelineIdentifier,
                        viewLifecycle: ViewLifecycle,
                        fragment: AppFragment,
                        exploreImmersiveDetailsItem: ExploreImmersiveDetailsItem,
                        exploreImmersiveItem: ExploreImmersiveItem
    ): ImpressionTracker {
        return ExploreImmersiveTweetScribe(activity, association, userManager, viewHost, timelineIdentifier, Transformer<UserIdentifier, ClientEventBuilder>(::toUserHolder), viewLifecycle, fragment.owner, exploreImmersiveDetailsItem, exploreImmersiveItem)
    }

    /**
     * Serves as the function reference behind the Transformer and is private, so implementers of
     * the interface cannot call it.
     */
    private fun toUserHolder(it: UserIdentifier): ClientEventBuilder {
        return ClientEventBuilder(it)
    }

    fun buildConfig(): DispatcherHolder {
        return DispatcherHolder.Builder().setFlag(true).build()
    }
}
