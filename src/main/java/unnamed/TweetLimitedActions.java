package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Util class to make decisions about tweet limited actions such as
 * 1. whether a tweet is hidden
 * 2. whether a tweet action is allowed/supported
 * 3. whether user can moderate a given tweet
 */
public class TweetLimitedActions {
    /**
     * Default allowed actions by label. Only "limited_replies" is listed, and it allows Reply.
     */
    static final Map<String, List<TweetAction2>> LIMITED_ACTIONS_BY_KEY = ImmutableMap.copyOf(
            ItemBinderMatchers
                    .<String, List<TweetAction2>>builder()
                    .put("limited_replies", Arrays.<TweetAction2>asList(TweetAction2.Reply))
                    .build()
    );

    /**
     * For example, "limited_replies" becomes "tweet_limited_actions_config_limited_replies".
     */
    static String configKey(String actionLabel) {
        return "tweet_limited_actions_config_" + actionLabel;
    }

    private final Tweet2 tweet;
    private final UserIdentifier currentUser;
    private final LimitedActionsConfig config;
    private final String actionLabel;

    /**
     * Checks by default whether the tweet action is allowed given the tweet action label
     */
    private boolean isAllowedByDefault(TweetAction2 action, String actionLabel) {
        // True only when the label has a default entry that lists this action.
        return LIMITED_ACTIONS_BY_KEY.containsKey(actionLabel)
                && !StringUtilsKt.isNullOrEmpty(actionLabel)
                && LIMITED_ACTIONS_BY_KEY.get(actionLabel).contains(action);
    }

    /**
     * Checks to see if the tweet action is allowed given the tweet action label
     * in the config
     */
    private boolean isAllowedByConfig(TweetAction2 action, String actionLabel) {
        // An empty label never allows an action, whatever the config lists.
        List<TweetAction2> allowedActions = config.getAllowedActions(configKey(actionLabel));
        return !StringUtilsKt.isNullOrEmpty(actionLabel)
                && allowedActions.contains(action);
    }

    /**
     * Checks whether a tweet action is allowed given the tweetActionLabel
     * - first checks the config to see if the action is specifically allowed
     * - if not, checks if action is allowed by the hardcoded defaults
     */
    private boolean isAllowed(TweetAction2 action, String actionLabel) {
        // The config is checked first; the hardcoded defaults apply when the config does not list
        // the action.
        return isAllowedByConfig(action, actionLabel) || isAllowedByDefault(action, actionLabel);
    }

    /**
     * Checks if it an Award tweet action label and performs specific label checks
     */
    private static boolean isAwardLabel(String actionLabel) {
        // The label must be non-null. The award label counts only while its feature switch is on.
        return actionLabel.equals("tweet_award")
                && FeatureSwitches.getCurrent().getBoolean("tweet_limited_actions_config_award_enabled");
    }

    /**
     * Checks for community tweet action labels
     */
    private static boolean isCommunityLabel(String actionLabel) {
        return actionLabel.equals("community_tweet_member")
                || actionLabel.equals("community_tweet_non_member")
                || actionLabel.equals("community_tweet_hidden")
                || actionLabel.equals("community_tweet_member_removed");
    }

    /**
     * Checks for Dynamic product ad tweet action label and performs specific label checks
     */
    private static boolean isDpaLabel(String actionLabel) {
        // The label must be non-null. It counts only while the DPA feature switch is on.
        return actionLabel.equals("dynamic_product_ad")
                && FeatureSwitches.getCurrent().getBoolean("tweet_limited_actions_config_dpa_enabled");
    }

    /**
     * Checks whether the current user can see the tweet
     */
    private boolean isVisibleToUser() {
        // A disliked tweet stays visible only to the user whose id matches the tweet's original
        // id.
        return !tweet.isDisliked() || currentUser.hasId(tweet.getOriginalId());
    }

    /**
     * Checks for Skip tweet detail tweet action label and performs specific label checks
     */
    private static boolean isSkipDetailLabel(String actionLabel) {
        // The label must be non-null. It counts only while its feature switch is on.
        return actionLabel.equals("skip_tweet_detail")
                && FeatureSwitches.getCurrent().getBoolean("tweet_limited_actions_config_skip_tweet_detail_enabled");
    }

    /**
     * Checks for media autoplay tweet action label and performs specific label checks
     */
    private static boolean isMediaAutoplayLabel(String actionLabel) {
        // Comparing from the constant side accepts a null label.
        return "disable_state_media_autoplay".equals(actionLabel);
    }

    /**
     * Checks for trusted friends tweet action label and performs specific label checks
     */
    private static boolean isTrustedFriendsLabel(String actionLabel) {
        return !StringUtilsKt.isNullOrEmpty(actionLabel) && actionLabel.equals("limit_trusted_friends_tweet");
    }

    /**
     * Returns the action label for the tweet. If the tweet does not have an action label, return
     * an action label indicating that it is protected, if that condition applies.
     */
    public String getActionLabel() {
        String result = actionLabel;
        if (actionLabel == null) {
            // A null label becomes "protected_tweet" when the tweet is not visible to the user,
            // and "" otherwise.
            result = (!isVisibleToUser()) ? "protected_tweet" : "";
        }
        return result;
    }

    /**
     * @return true if the tweet should be hidden
     */
    public boolean isHidden() {
        // Only "community_tweet_hidden" hides a tweet.
        return !StringUtilsKt.isNullOrEmpty(actionLabel) && actionLabel.equals("community_tweet_hidden");
    }

    /**
     * Checks whether a tweet action is allowed given the tweet action label
     * Actions can be limited by different labels such as DPA or Community Tweet
     */
    public boolean isActionLimited(TweetAction2 action) {

        // With no label, no action is ever limited.
        if (StringUtilsKt.isNullOrEmpty(actionLabel)) {
            return false;
        } else if (actionLabel.equals("non_compliant")
                && FeatureSwitches.getCurrent().getBoolean("tweet_limited_actions_config_edu_enabled")
                && isAllowed(action, actionLabel)) {
            // A "non_compliant" label needs the edu switch on and the action allowed. Otherwise it
            // falls through every later branch and returns false.
            return true;
        } else if (isCommunityLabel(actionLabel)) {
            return isAllowed(action, actionLabel);
        } else if (isDpaLabel(actionLabel)) {
            return isAllowed(action, actionLabel);
        } else if (isSkipDetailLabel(actionLabel)) {
            return isAllowed(action, actionLabel);
        } else if (isTrustedFriendsLabel(actionLabel)) {
            return isAllowed(action, actionLabel);
        } else if (isAwardLabel(actionLabel)) {
            // When their switches are off, the award, DPA and skip-detail labels reach the final
            // branch and return false.
            return isAllowed(action, actionLabel);
        } else if (isMediaAutoplayLabel(actionLabel)) {
            return isAllowed(action, actionLabel);
        } else {
            // Any label not matched above is limited only if it is "limited_replies" and the
            // action is allowed for it.
            return actionLabel.equals("limited_replies")
                    && isAllowed(action, actionLabel);
        }
    }

    /**
     * @param action The Tweet action to be performed.
     * @return true if the action can be performed by the current user on this tweet.
     */
    public boolean canPerform(TweetAction2 action) {
        // The default instance has no tweet, so it can perform nothing.
        if (tweet == null) {
            return false;
        }

        // Any non-exempt tweet with a positive creation time starts out "expired". Some cases
        // below narrow this with extra conditions using non-short-circuit &.
        boolean isActionExpired = tweet.getCreatedAtMillis() > 0 && (!TweetPolicy.isExempt(tweet));

        boolean isActionBlocked;
        switch (action) {
            case Retweet:
                isActionBlocked = tweet.isSensitive();
                isActionExpired = isActionExpired & isVisibleToUser();
                break;
            case QuoteTweet:
                isActionBlocked = false;
                isActionExpired = isActionExpired & isVisibleToUser();
                break;
            case Like:
                isActionBlocked = tweet.isFavorited();
                break;
            case SendViaDm:
                isActionBlocked = false;
                isActionExpired = isActionExpired & !tweet.isDisliked();
                break;
            case ViewConversation:
                // ViewConversation is always blocked, so canPerform always returns false for it.
                isActionBlocked = true;
                break;
            case PinToProfile:
                isActionBlocked = tweet.isSameAs(UserSessions.get().getCurrent().getUser());
                break;
            case ViewTweetActivity:
                isActionBlocked = false;
                isActionExpired = isActionExpired & (currentUser.hasId(tweet.getRawId())
                        && TweetActivityFeature.isEnabled());
                break;
            case ViewQuickPromote:
                isActionBlocked = false;
                isActionExpired = isActionExpired & (QuickPromoteFeature.isEnabled()
                        && currentUser.hasId(tweet.getRawId())
                        && !tweet.isReplyTweet()
                        && !tweet.hasRankedPosition());
                break;
            case ReactWithFleet:
                isActionBlocked = false;
                isActionExpired = isActionExpired & (
                        !tweet.isDisliked() & StringUtilsKt.isNullOrEmpty(actionLabel));
                break;
            case React:
                isActionBlocked = tweet.isUnavailable();
                break;
            case NativeShare:
                isActionBlocked = false;
                isActionExpired = isActionExpired & TweetPolicy.canShare(tweet, currentUser);
                break;
            default:
                isActionBlocked = false;
                break;
        }

        // Being blocked overrides every label and config check.
        if (isActionBlocked) {
            return false;
        }

        // When the expiry condition does not hold, the action is allowed without consulting the
        // label.
        if (!isActionExpired) {
            return true;
        }

        // Otherwise the action is allowed only when the config or the defaults list it for this
        // label.
        return isAllowed(action, actionLabel);
    }

    public boolean isMemberRemoved() {
        return StringUtilsKt.isNotEmpty(actionLabel) && "community_tweet_member_removed".equals(actionLabel);
    }

    /**
     * Checks whether the tweet's community role is moderator or admin, moderation is enabled and
     * the tweet is neither hidden nor from a removed member.
     */
    public boolean canModerate() {
        // Without an annotation tag there is no community role, so moderation is denied.
        if (tweet == null || tweet.getAnnotationTag() == null) {
            return false;
        }
        CommunityRole role = tweet.getAnnotationTag().getRoleType();
        // Moderation also requires that the tweet is not hidden and that its author was not
        // removed.
        return FeatureSwitches.getCurrent().getBoolean("c9s_moderation_enabled")
                && (role == CommunityRole.MODERATOR || role == CommunityRole.ADMIN)
                && !isMemberRemoved() && !isHidden();
    }

    /**
     * Checks whether the tweet's community role is moderator or admin, removing members is enabled
     * and the tweet is not from a removed member.
     */
    public boolean canRemoveMember() {
        if (tweet == null || tweet.getAnnotationTag() == null) {
            return false;
        }
        CommunityRole role = tweet.getAnnotationTag().getRoleType();
        // Unlike canModerate, a hidden tweet does not prevent removing its member.
        return FeatureSwitches.getCurrent().getBoolean("c9s_remove_member_enabled")
                && (role == CommunityRole.MODERATOR || role == CommunityRole.ADMIN)
                && !isMemberRemoved();
    }

    private TweetLimitedActions(Tweet2 tweet, LimitedActionsConfig config, UserIdentifier currentUserId) {
        this.tweet = tweet;
        // The action label is read from getAuthorId(); it is null when there is no tweet.
        this.actionLabel = tweet == null ? null : tweet.getAuthorId();
        this.currentUser = currentUserId;
        this.config = config;
    }

    public static class Factory {
        private final UserIdentifier userId;
        private final LimitedActionsConfig config;

        private TweetLimitedActions cached;

        public Factory(LimitedActionsConfig config, UserIdentifier userIdentifier) {
            this.userId = userIdentifier;
            this.config = config;
        }

        public TweetLimitedActions create(Tweet2 tweet) {
            // Each call builds a new instance; only getDefault caches one.
            return new TweetLimitedActions(tweet, config, userId);
        }

        // Lazily instantiated default TweetLimitedActions object
        public TweetLimitedActions getDefault() {
            // The instance has a null tweet, so canPerform, canModerate and canRemoveMember all
            // return false for it.
            if (cached == null) {
                cached = create(null);
            }
            return cached;
        }
    }
}
