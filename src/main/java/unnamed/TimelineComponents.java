/*
 * Static pass-through factories. Each method forwards its arguments, in the same order, to the
 * matching TimelineFactories method and returns the result unchanged, with no checks or state.
 * createTimelineController yields a TweetDetailNavigator for a fragment in an activity host.
 * createModerationController yields a ModerationController from sixteen dependencies.
 */
package unnamed;

import com.twitter.app.timeline.moderation.ModerationDelegate;
import com.twitter.util.user.UserIdentifier;

public final class TimelineComponents {
    public static TweetDetailNavigator createTimelineController(androidx.fragment.app.FragmentActivity host, ScribeAssociation2 scribeAssociation, BaseFragment fragment, TweetIntentBuilder tweetIntentBuilder, ResultListener3 resultListener, boolean enabled, ScribeItem scribeItem) {
        return TimelineFactories.createTimelineController(host, scribeAssociation, fragment, tweetIntentBuilder, resultListener, enabled, scribeItem);
    }

    public static ModerationController createModerationController(BaseFragment fragment, ScribeAssociation2 scribeAssociation, EventName eventName, TimelineOptions timelineOptions, TimelineSettings timelineSettings, ModerationDelegate moderationDelegate, UserIdentifier userIdentifier, BoundedQueue boundedQueue, TopicUrlHandler2 topicUrlHandler2, ModerationHelper moderationHelper, TopicUrlHandler topicUrlHandler, Navigator<?> navigator, ModerationRequest moderationRequest, FollowStateStore followStateStore, DraftStore3 draftStore, ShareHandler shareHandler) {
        // TopicUrlHandler2 and TopicUrlHandler are distinct types, so swapping those two arguments
        // fails to compile rather than passing silently.
        return TimelineFactories.createModerationController(fragment, scribeAssociation, eventName, timelineOptions, timelineSettings, moderationDelegate, userIdentifier, boundedQueue, topicUrlHandler2, moderationHelper, topicUrlHandler, navigator, moderationRequest, followStateStore, draftStore, shareHandler);
    }
}
