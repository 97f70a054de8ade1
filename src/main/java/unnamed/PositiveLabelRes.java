/*
 * Gathers string resource ids into public static final int fields, each copied from the R.string
 * field of the same name, so callers can name a text through this one class. No method reads or
 * changes them, and each field holds whatever id R.string has under its name.
 */
package unnamed;

/**
 * Texts of buttons, badges, dialogs and accessibility descriptions, by resource id.
 */
public final class PositiveLabelRes {

    /**
     * The constants are sorted by character code, so the upper-case names come before all the
     * lower-case and camelCase ones.
     */
    public static final int ACTION_TEXT = R.string.ACTION_TEXT;
    public static final int DURATION_LABEL = R.string.DURATION_LABEL;
    public static final int FOLLOWED_BY = R.string.FOLLOWED_BY;
    /**
     * FOLLOWING here and following further down are two separate fields that copy two separate
     * R.string entries; Java names are case-sensitive, so neither stands for the other.
     */
    public static final int FOLLOWING = R.string.FOLLOWING;
    public static final int MUTUAL = R.string.MUTUAL;
    public static final int SCHEDULE_LABEL = R.string.SCHEDULE_LABEL;
    public static final int SEND_LABEL = R.string.SEND_LABEL;
    public static final int UNBLOCK_LINK_LABEL = R.string.UNBLOCK_LINK_LABEL;
    public static final int VIEW_CONVERSATION = R.string.VIEW_CONVERSATION;
    /**
     * actionLabel and ACTION_TEXT are likewise distinct constants, each copied from its own
     * R.string field.
     */
    public static final int actionLabel = R.string.actionLabel;
    public static final int camera_error = R.string.camera_error;
    public static final int card_description = R.string.card_description;
    public static final int collapse = R.string.collapse;
    /**
     * confirm_message, confirm_positive and confirm_title are three separate ids; nothing in this
     * class ties them together beyond their shared prefix.
     */
    public static final int confirm_message = R.string.confirm_message;
    public static final int confirm_positive = R.string.confirm_positive;
    public static final int confirm_title = R.string.confirm_title;
    public static final int defaultSubtitle = R.string.defaultSubtitle;
    public static final int defaultTitle = R.string.defaultTitle;
    public static final int details = R.string.details;
    public static final int discard = R.string.discard;
    public static final int empty_title = R.string.empty_title;
    public static final int en_dot = R.string.en_dot;
    public static final int engagement_description = R.string.engagement_description;
    public static final int error_message = R.string.error_message;
    public static final int error_title = R.string.error_title;
    public static final int followLabel = R.string.followLabel;
    public static final int following = R.string.following;
    public static final int follows_each_other = R.string.follows_each_other;
    public static final int follows_you = R.string.follows_you;
    public static final int hide = R.string.hide;
    public static final int image_component_a11y = R.string.image_component_a11y;
    public static final int like = R.string.like;
    public static final int likeConfirmTitle = R.string.likeConfirmTitle;
    public static final int loading = R.string.loading;
    public static final int media_details_title = R.string.media_details_title;
    public static final int media_details_title_subtitle = R.string.media_details_title_subtitle;
    /**
     * The mute and unmute names mix camelCase and snake_case because each one copies its R.string
     * field exactly. The name on the right of each line must exist in R.string, or this class does
     * not compile.
     */
    public static final int muteFailure = R.string.muteFailure;
    public static final int muteSuccess = R.string.muteSuccess;
    public static final int mute_confirm = R.string.mute_confirm;
    public static final int mute_message = R.string.mute_message;
    /**
     * mute_message_flagged is its own id, apart from mute_message; choosing between the two is
     * left to the caller.
     */
    public static final int mute_message_flagged = R.string.mute_message_flagged;
    public static final int mute_title = R.string.mute_title;
    public static final int name_and_handle = R.string.name_and_handle;
    public static final int name_only = R.string.name_only;
    public static final int notification_default_text = R.string.notification_default_text;
    public static final int poll_with_image = R.string.poll_with_image;
    public static final int poll_with_video = R.string.poll_with_video;
    public static final int positive_label = R.string.positive_label;
    public static final int primaryDescription = R.string.primaryDescription;
    public static final int protected_label = R.string.protected_label;
    public static final int quaternaryDescription = R.string.quaternaryDescription;
    public static final int retweetDescription = R.string.retweetDescription;
    public static final int save = R.string.save;
    public static final int secondaryDescription = R.string.secondaryDescription;
    public static final int status_description = R.string.status_description;
    public static final int swipeable_media_count = R.string.swipeable_media_count;
    public static final int tipJarBitcoinSubtitle = R.string.tipJarBitcoinSubtitle;
    public static final int toolbarMenuItemTitle = R.string.toolbarMenuItemTitle;
    public static final int tweet_status_description = R.string.tweet_status_description;
    public static final int undo = R.string.undo;
    public static final int unmuteFailure = R.string.unmuteFailure;
    public static final int unmuteSuccess = R.string.unmuteSuccess;
    public static final int username_format = R.string.username_format;
    public static final int verified_label = R.string.verified_label;
    public static final int video_component_a11y = R.string.video_component_a11y;
    /**
     * Every field is public, static and final, so any class can read it but none can reassign it.
     */
    public static final int vote_status = R.string.vote_status;
}
