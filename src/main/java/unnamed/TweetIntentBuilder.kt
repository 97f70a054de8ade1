/*
 * Declares a chained builder for a tweet Intent: every with* setter returns a TweetIntentBuilder,
 * so calls can be strung together, and the chain ends in start or toIntent. The setters take the
 * tweet itself (by id or as TweetData), the user, scribe data, navigation source and metadata,
 * tombstone data and several Boolean flags.
 */
package unnamed

import android.content.Intent
import com.twitter.model.notification.NotificationSettingsLink
import com.twitter.util.user.UserIdentifier

/**
 * Builder for a tweet [Intent].
 */
interface TweetIntentBuilder {
    fun withScribeAssociation(scribeAssociation: ScribeAssociation): TweetIntentBuilder

    fun withTombstoneDisplayType(urtTombstoneDisplayType: String): TweetIntentBuilder

    /**
     * The flag setters take a Boolean value instead of only switching a feature on, so callers can
     * pass false explicitly.
     */
    fun withConvoControls(showConvoControls: Boolean): TweetIntentBuilder

    fun withNotificationSettingsLink(notificationSettingsLink: NotificationSettingsLink): TweetIntentBuilder

    fun withRenderTimeTracking(shouldTrackNotificationRenderTime: Boolean): TweetIntentBuilder

    fun withHiddenReplies(isFromHiddenReplies: Boolean): TweetIntentBuilder

    fun withQuickShare(showQuickShare: Boolean): TweetIntentBuilder

    fun withRetweetIntent(retweetTweetIntent: Boolean): TweetIntentBuilder

    fun withLikeIntent(likeTweetIntent: Boolean): TweetIntentBuilder

    fun withNavigationSource(
        navigationSource: TweetNavigationSource
    ): TweetIntentBuilder

    fun withUrtTombstoneInfo(urtTombstoneInfo: TweetDraft): TweetIntentBuilder

    fun withRuxContext(ruxContext: String): TweetIntentBuilder

    fun withScribeItem(scribeItem: ScribeItem): TweetIntentBuilder

    fun withTweetId(tweetId: Long): TweetIntentBuilder

    fun withTweet(tweet: TweetData): TweetIntentBuilder

    fun withSocialProofOverrideText(socialProofOverrideText: String): TweetIntentBuilder

    fun withNavigationMetadata(navigationMetadata: NavigationMetadata): TweetIntentBuilder

    fun withUserIdentifier(userIdentifier: UserIdentifier): TweetIntentBuilder

    /**
     * Starts the built intent
     */
    fun start()

    /**
     * Convert the builder to its enclosed Intent
     */
    fun toIntent(): Intent
}
