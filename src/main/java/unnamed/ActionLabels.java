/*
 * Each constant copies an Android string resource id from R, so callers pass it to getString (with
 * the author's name where the text takes one) instead of using the int itself as text.
 */
package unnamed;

/**
 * The post's action sheet's item titles (TweetActionsController), as R holds them; those with %s name the post's author.
 */
public final class ActionLabels {

    public static final int AUTOMATIC_TRANSLATION_SETTINGS = R.string.action_translation_settings;
    public static final int HIDE_TWEET_FROM_COMMUNITY = R.string.action_hide_from_community;
    public static final int REMOVE_MEMBER_FROM_COMMUNITY = R.string.action_remove_member_from_community;
    public static final int SHARE = R.string.action_share;
    public static final int PIN = R.string.action_pin;
    /**
     * DELETE reads the general R.string.delete rather than an action_ string, so editing that
     * resource changes every place that reads it.
     */
    public static final int DELETE = R.string.delete;
    public static final int FOLLOW = R.string.action_follow;
    public static final int UNMUTE = R.string.action_unmute;
    public static final int MUTE = R.string.action_mute;
    public static final int MUTE_CONVERSATION = R.string.action_mute_conversation;
    public static final int UNMUTE_CONVERSATION = R.string.action_unmute_conversation;
    public static final int CHANGE_CONVERSATION_CONTROL = R.string.action_change_conversation_control;
    public static final int APPEAL_WARNING = R.string.action_appeal_warning;
    public static final int UNBLOCK = R.string.action_unblock;
    public static final int REMOVE_FROM_AUTOBLOCK = R.string.action_remove_from_autoblock;
    public static final int BLOCK = R.string.action_block;
    public static final int REPORT = R.string.action_report;
    public static final int DRAFT_TWEET = R.string.action_draft_tweet;

    /**
     * Private, so the class is never instantiated and only its static ids are read.
     */
    private ActionLabels() {
    }
}
