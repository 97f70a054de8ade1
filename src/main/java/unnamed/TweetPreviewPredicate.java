/*
 * Two-argument predicate over a TweetItem and an index, with behaviour picked by the selector
 * given at construction; the index is cast but not used. Selector 0 tests whether the tweet has
 * preview data and the tweet-preview switch is on. Every other selector combines whether the
 * author is the current user, follow and subscription state, creator eligibility, the tweet's
 * related key and two feature switches.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class TweetPreviewPredicate implements Function2 {
    public final int selector;

    public TweetPreviewPredicate(int i) {
        selector = i;
    }

    @Override
    public final Object invoke(Object item, Object index) {
        int selector = this.selector;
        // Only 0 has its own branch; any other value, negative ones included, takes the default
        // branch.
        switch (selector) {
            case 0 -> {
                TweetItem response = (TweetItem) item;
                Integer followIndex = (Integer) index;
                return response.tweet.data.previewData != null && FeatureSwitches.getCurrent()
                    .getBoolean("creator_subscriptions_tweet_preview_enabled", false);
            }
            default -> {
                TweetItem response = (TweetItem) item;

                Integer followIndex = (Integer) index;

                Tweet tweet = response.tweet;
                boolean isUsFollowed = UserIdentifier.isCurrentUser(tweet.data.user.id);
                boolean isFollowed = FriendshipHelper.isFollowing(tweet.getFriendship());
                boolean followNudgeEnabled = FeatureSwitches.getCurrent()
                    .getBoolean("follow_nudge_focal_enabled", false);
                boolean isSubscribed = FriendshipHelper.isSubscribed(tweet.getFriendship());
                TweetData data = tweet.data;

                boolean isTweetDefect = !isSubscribed
                    && CreatorHelper.isEligible(data.user.creatorInfo);
                boolean subscribeButtonEnabled = FeatureSwitches.getCurrent()
                    .getBoolean("creator_subscriptions_subscribe_button_tweet_detail_enabled", false);
                boolean isSameKey = Objects.equals(response.tweet.data.relatedKey, data.user.key);

                // True only when the author is not the current user and either the author is not
                // followed with the follow nudge switch on, or the tweet has no preview data, the
                // author is eligible and not subscribed, relatedKey differs from the author's key
                // and the subscribe button switch is on. Example: a tweet by the current user
                // always gives false.
                return !(isUsFollowed
                    || (isFollowed || !followNudgeEnabled)
                    && (data.previewData != null
                        || !isTweetDefect
                        || isSameKey
                        || !subscribeButtonEnabled));
            }
        }
    }

}
