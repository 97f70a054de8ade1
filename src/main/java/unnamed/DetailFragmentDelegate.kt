/*
 * Default building blocks for showing a tweet inside a messages thread; implementers can override
 * any of them. createTweetDetailHost turns a fragment into an inline-actions listener, using the
 * scribe association and override built here. Such a listener can then feed createViewFactory,
 * whose factory builds a binder only when a listener exists.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment

public interface DetailFragmentDelegate {
    public fun defaultOptions(): AutoPlayController2 = AutoPlayController2()

    public fun createViewFactory(
        listener: TweetInlineActionsListener?,
        factories: ViewFactories
    ): (View) -> TweetDetailViewBinder? = {
        if (listener == null) {
            null
        } else {
            TweetDetailViewBinder(it, listener, factories)
        }
    }

    /**
     * Tags logged events with section messages, page thread and component tweet.
     */
    public fun createScribeAssociation(): TwitterScribeAssociation = TwitterScribeAssociation()
        .setSection("messages")
        .setPage("thread")
        .setComponent("tweet")

    public fun createScribeOverride(): NamedValue5 = NamedValue5.withEvents("messages:search:tweet::open_link")

    public fun createTweetDetailHost(
        fragment: Fragment?,
        scribeOverride: NamedValue5,
        scribeAssociation: TwitterScribeAssociation,
        navigator: Navigator<*>,
        tweetDetailLauncher: TweetIntentBuilder
    ): TweetInlineActionsListener? {
        // Returns null without a fragment, or when fragment.getActivity() gives null.
        if (fragment == null) return null

        val activity = fragment.getActivity()
            ?: return null

        // The anonymous subclass keeps the default inline actions and overrides only
        // onDurationChanged.
        return object :
            DefaultTweetInlineActions(activity, fragment, scribeAssociation, scribeOverride, navigator) {
            /**
             * Opens the tweet detail for tweetId through the launcher; quotingTweet is not used.
             */
            public override fun onDurationChanged(quotingTweet: Tweet2, tweetId: Long) {
                tweetDetailLauncher.withTweetId(
                    tweetId = tweetId
                ).start()
            }
        }
    }
}
