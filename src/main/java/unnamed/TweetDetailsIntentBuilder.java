/*
 * Collects options for the tweet details screen and turns them into an Intent or starts the
 * activity. Each with* setter stores one value and returns this for chaining. buildArguments
 * copies the values into a TweetDetailActivity2Args and hands them to the intent factory in
 * toIntent. start adds impression logging and launches the activity. Several fields are passed to
 * setters with different names, such as showConversation going to setUserIntentLike.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.twitter.model.notification.NotificationSettingsLink;
import com.twitter.util.user.UserIdentifier;

/** Builder used to create the Intent for the tweet details screen. */
public class TweetDetailsIntentBuilder implements TweetIntentBuilder {

    private final Context context;
    private final ActivityArgsIntentFactory intentFactory;
    /**
     * These flags default to false and are passed to the arguments on every build, whether or not
     * a setter was called.
     */
    private boolean showConversation = false;
    private boolean showMedia = false;
    private boolean showReplies = false;
    private boolean allowReplies = false;
    private String encodedId;
    private ScribeAssociation2 tweetContext;
    private ScribeItem tweetLoader;
    private Tweet2 tweet;
    private Long tweetId;
    private LongPair2 promotedContext;
    private boolean fromNotification;
    private NotificationSettingsLink notificationLink;
    private boolean fromPush;
    private TweetDraft scribeItem;
    private String scribeSection;
    private String referrer;
    /**
     * Starts as Unknown, and withTweetId and withTweet reset it to Unknown.
     */
    private TweetNavigationSource detailsMode = TweetNavigationSource.Unknown;
    private UserIdentifier userIdentifier;

    public TweetDetailsIntentBuilder(final Context context) {
        // Uses the intent factory obtained from ActivityArgsIntentFactoryProvider.
        this(context, ActivityArgsIntentFactoryProvider.get());
    }

    public TweetDetailsIntentBuilder(final Context context,
            final ActivityArgsIntentFactory intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
    }

    private TweetDetailActivity2Args buildArguments() {
        TweetDetailActivity2Args.Builder argsBuilder =
                new TweetDetailActivity2Args.Builder();

        // The scribe item given through withScribeItem takes priority; one is derived from the
        // tweet only when none was given.
        ScribeItem item = tweetLoader;
        if(tweet != null) {
            argsBuilder.setTweet(tweet);
            // A tweet given without a scribe item gets one built from it. It is used for this
            // build only, so each build creates one for its current tweet.
            if(item == null) {
                item = ScribeItemFactory.create(context, tweet, null);
            }
        }

        // At most one of tweetId and tweet is set, since each setter clears the other.
        if (tweetId != null) {
            argsBuilder.setTweetId(tweetId);
        }

        if (tweetContext != null) {
            argsBuilder.setScribeAssociation(tweetContext);
        }

        if(item != null) {
            argsBuilder.setScribeItem(item);
        }
        if (promotedContext != null) {
            argsBuilder.setNavMetadata(promotedContext);
        }

        // The like, retweet and convo-control flags come from withLikeIntent, withRetweetIntent
        // and withConvoControls respectively.
        argsBuilder.setUserIntentLike(showConversation);
        argsBuilder.setUserIntentRetweet(showMedia);
        argsBuilder.setShowConvoControls(showReplies);
        // Only a non-empty string sets the social proof override, wrapped with CacheKey.of; null
        // or empty leaves it unset.
        if (StringUtilsKt.isNotEmpty(encodedId)) {
            argsBuilder.setSocialProofOverride(CacheKey.of(encodedId));
        }
        // These values are passed even when null, unlike the guarded fields above.
        argsBuilder.setUrtTombstoneInfo(scribeItem);
        argsBuilder.setUrtTombstoneDisplayType(scribeSection);
        argsBuilder.setTrackNotificationRenderTime(fromNotification);
        argsBuilder.setNotificationSettingsLink(notificationLink);
        argsBuilder.setFromHiddenReplies(fromPush);
        argsBuilder.setRuxContext(referrer);
        argsBuilder.setNavigationSource(detailsMode);

        // Every build sets the navigation logger's scribe section, so calling toIntent alone has
        // this side effect too.
        AppGraph.get().getNavigationLogger().setScribeSection("tweet_details");

        return argsBuilder.build();
    }

    @Override
    public TweetIntentBuilder withTweetId(final long tweetId) {
        // Clears any tweet and resets the navigation source, so withNavigationSource must be
        // called after this or its value is lost.
        this.tweetId = tweetId;
        this.tweet = null;
        detailsMode = TweetNavigationSource.Unknown;
        return this;
    }

    @Override
    public TweetIntentBuilder withTweet(final Tweet2 tweet) {
        // Clears any tweet id and resets the navigation source, so withNavigationSource must come
        // after this call.
        this.tweet = tweet;
        this.tweetId = null;
        detailsMode = TweetNavigationSource.Unknown;
        return this;
    }

    @Override
    public TweetIntentBuilder withRenderTimeTracking(final boolean set) {
        this.fromNotification = set;
        return this;
    }

    @Override
    public TweetIntentBuilder withHiddenReplies(final boolean fromPush) {
        this.fromPush = fromPush;
        return this;
    }

    @Override
    public Intent toIntent() {
        // Builds fresh arguments on each call, so later setter calls show up in the next intent.
        return intentFactory.createIntent(context, buildArguments());
    }

    @Override
    public TweetIntentBuilder withTombstoneDisplayType(String scribeSection) {
        this.scribeSection = scribeSection;
        return this;
    }

    @Override
    public TweetIntentBuilder withNavigationMetadata(final LongPair2 promotedContext) {
        this.promotedContext = promotedContext;
        return this;
    }

    @Override
    public TweetIntentBuilder withQuickShare(boolean allowReplies) {
        this.allowReplies = allowReplies;
        return this;
    }

    @Override
    public TweetIntentBuilder withNavigationSource(TweetNavigationSource detailsMode) {
        this.detailsMode = detailsMode;
        return this;
    }

    @Override
    public TweetIntentBuilder withNotificationSettingsLink(NotificationSettingsLink link) {
        this.notificationLink = link;
        return this;
    }

    @Override
    public TweetIntentBuilder withRetweetIntent(final boolean showMedia) {
        this.showMedia = showMedia;
        return this;
    }

    @Override
    public TweetIntentBuilder withScribeAssociation(ScribeAssociation2 tweetContext) {
        this.tweetContext = tweetContext;
        return this;
    }

    @Override
    public TweetIntentBuilder withLikeIntent(final boolean showConversation) {
        this.showConversation = showConversation;
        return this;
    }

    @Override
    public TweetIntentBuilder withUrtTombstoneInfo(TweetDraft scribeItem) {
        this.scribeItem = scribeItem;
        return this;
    }

    @Override
    public TweetIntentBuilder withScribeItem(ScribeItem scribeItem) {
        this.tweetLoader = scribeItem;
        return this;
    }

    @Override
    public TweetIntentBuilder withConvoControls(final boolean showReplies) {
        this.showReplies = showReplies;
        return this;
    }

    @Override
    public TweetIntentBuilder withSocialProofOverrideText(String encodedId) {
        this.encodedId = encodedId;
        return this;
    }

    @Override
    public TweetIntentBuilder withRuxContext(final String referrer) {
        this.referrer = referrer;
        return this;
    }

    @Override
    public TweetIntentBuilder withUserIdentifier(final UserIdentifier ownerId) {
        userIdentifier = ownerId;
        return this;
    }

    @Override
    public void start() {
        // The focal tweet impression is logged only when the tweet detail refactor flag is on.
        if (TweetDetailRefactorFlag.isTweetDetailRefactorEnabled()) {
            new ReactionsScribeLogger().logFocalTweetImpression();
        }

        // The scribe section is set here and set again by buildArguments inside toIntent before
        // the activity starts.
        AppGraph.get().getNavigationLogger().setScribeSection("tweet_details");
        context.startActivity(toIntent());
    }
}
