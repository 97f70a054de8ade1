/*
 * Supplies default factory methods for the tweet detail screen. They build a TweetDetailDelegate
 * after configuring the intent builder, an enabled DispatcherHolder, and a TimelineActionsDelegate
 * set up for use inside the detail view.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface TweetDetailFeatureProvider {

    /**
     * Defaults to true, and implementers can override it.
     */
    val isEnabled: Boolean
        get() = true

    fun createDelegate(
        activity: FragmentActivity, association: ScribeAssociation2?,
        replyAssociation: ScribeAssociation2?, fragment: BaseFragment,
        tweetDetailActivityLauncher: TweetIntentBuilder,
        dialogPresenter: ResultListener3,
        events: ScribeItem?): TweetDetailDelegate {
        // The reply association and scribe item are set on the launcher before it is handed to the
        // delegate, and the constructor takes replyAssociation ahead of association.
        tweetDetailActivityLauncher.setReplyAssociation(replyAssociation)
        tweetDetailActivityLauncher.setScribeItem(events)
        return TweetDetailDelegateImpl(
            activity,
            replyAssociation,
            association,
            tweetDetailActivityLauncher,
            fragment.getFragmentHost(),
            dialogPresenter
        )
    }

    /**
     * @return the default [DispatcherHolder]
     */
    fun createDefaultConfig(): DispatcherHolder {
        return DispatcherHolder.Builder()
            .setEnabled(true)
            .build()
    }

    fun createActionsDelegate(
        fragment: KeyHandler,
        tweetActionsHandler: TweetActionsHandler,
        association: ScribeAssociation2,
        itemAssociation: ScribeAssociation2?,
        openLinkEventNamespace: EventName,
        timelineUrlLauncher: TimelineUrlLauncher,
        friendshipCache: BoundedQueue,
        interestEducationLauncher: TopicUrlHandler2,
        channelsLauncher: ChannelsLauncher,
        topicTimelineLauncher: TopicUrlHandler,
        navigator: Navigator<*>,
        tweetUploadManager: TweetUploadManager,
        tweetUploadTracker: FollowStateStore,
        undoSendTimer: DraftStore3,
        undoNudgePresenter: UndoNudgePresenter): TimelineActionsDelegate {
        val delegate = TimelineActionsDelegate(
            fragment,
            association,
            openLinkEventNamespace,
            tweetActionsHandler,
            timelineUrlLauncher,
            friendshipCache,
            interestEducationLauncher,
            channelsLauncher,
            topicTimelineLauncher,
            navigator,
            tweetUploadManager,
            tweetUploadTracker,
            undoSendTimer,
            undoNudgePresenter
        )
        // Configures the delegate for the detail screen: it does not navigate to detail, it
        // carries the optional item association (which the constructor does not take), and it is
        // marked as being in the detail view.
        delegate.setNavigatesToDetail(false)
        delegate.setItemAssociation(itemAssociation)
        delegate.setInDetailView(true)
        return delegate
    }
}
