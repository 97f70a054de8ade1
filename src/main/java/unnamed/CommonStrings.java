/*
 * Gathers the ids of string resources that several screens share under one class, so callers can
 * name CommonStrings.OK and the like. Each field is an int taken from the R.string field of the
 * same name, so looking up either id gives the same text. The class keeps no state beyond these
 * static ids.
 */
package unnamed;

/**
 * Texts that many screens share (buttons, dialogs, separators), by resource id.
 */
public final class CommonStrings {

    /**
     * Every field mirrors an R.string field of identical name, so renaming or removing a string
     * resource breaks compilation here until the matching field is changed too.
     */
    public static final int CANCEL = R.string.CANCEL;
    public static final int CONFIRM = R.string.CONFIRM;
    public static final int NAVIGATION_DESCRIPTION = R.string.NAVIGATION_DESCRIPTION;
    public static final int NEXT = R.string.NEXT;
    public static final int OK = R.string.OK;
    public static final int TITLE_CANCEL = R.string.TITLE_CANCEL;
    /**
     * The _AT and _LINE ids for today and tomorrow are four separate resources, so each name a
     * caller picks yields its own text.
     */
    public static final int TODAY_AT = R.string.TODAY_AT;
    public static final int TODAY_LINE = R.string.TODAY_LINE;
    public static final int TOMORROW_AT = R.string.TOMORROW_AT;
    public static final int TOMORROW_LINE = R.string.TOMORROW_LINE;
    public static final int broadcast_default_status = R.string.broadcast_default_status;
    public static final int buttonActionDismiss = R.string.buttonActionDismiss;
    /**
     * cancel is a resource apart from CANCEL above, as Java and resource names are case-sensitive;
     * which one a caller names decides the text that appears.
     */
    public static final int cancel = R.string.cancel;
    public static final int channel_unpinnable = R.string.channel_unpinnable;
    public static final int collapseDescription = R.string.collapseDescription;
    public static final int decline = R.string.decline;
    public static final int default_title = R.string.default_title;
    public static final int delete = R.string.delete;
    public static final int discard = R.string.discard;
    public static final int dismiss = R.string.dismiss;
    public static final int dismiss_title = R.string.dismiss_title;
    public static final int doneButtonText = R.string.doneButtonText;
    public static final int e = R.string.e;
    public static final int error_with_message = R.string.error_with_message;
    public static final int feedback_action_title_author = R.string.feedback_action_title_author;
    public static final int feedback_action_title_tweet = R.string.feedback_action_title_tweet;
    public static final int feedback_privacy_policy = R.string.feedback_privacy_policy;
    public static final int flag_title = R.string.flag_title;
    public static final int follow_topic = R.string.follow_topic;
    public static final int generic_error = R.string.generic_error;
    public static final int go_to_app_info = R.string.go_to_app_info;
    public static final int got_it = R.string.got_it;
    public static final int how_we_keep_you_safe_title = R.string.how_we_keep_you_safe_title;
    public static final int icon_description = R.string.icon_description;
    public static final int lastListSeparator = R.string.lastListSeparator;
    public static final int listSeparator = R.string.listSeparator;
    public static final int m = R.string.m;
    public static final int multipleRecipientsMessage = R.string.multipleRecipientsMessage;
    /**
     * Likewise ok and OK are two separate resources with separate ids, not aliases of one another.
     */
    public static final int ok = R.string.ok;
    public static final int positiveButton = R.string.positiveButton;
    public static final int primary_action_label = R.string.primary_action_label;
    public static final int retry = R.string.retry;
    /**
     * These five drawer ids keep the full resource names as they stand, so each still matches its
     * R.string entry one-for-one.
     */
    public static final int settings_privacy_dm_privacy_settings_drawer_blurb = R.string.settings_privacy_dm_privacy_settings_drawer_blurb;
    public static final int settings_privacy_dm_privacy_settings_drawer_copay = R.string.settings_privacy_dm_privacy_settings_drawer_copay;
    public static final int settings_privacy_dm_privacy_settings_drawer_safety_blocked = R.string.settings_privacy_dm_privacy_settings_drawer_safety_blocked;
    public static final int settings_privacy_dm_privacy_settings_drawer_safety_button = R.string.settings_privacy_dm_privacy_settings_drawer_safety_button;
    public static final int settings_privacy_dm_privacy_settings_drawer_safety_mutedtext = R.string.settings_privacy_dm_privacy_settings_drawer_safety_mutedtext;
    public static final int singleRecipientMessage = R.string.singleRecipientMessage;
    public static final int stop = R.string.stop;
    public static final int toggled_off_description = R.string.toggled_off_description;
    public static final int toggled_on_description = R.string.toggled_on_description;
    public static final int toolbarTitle = R.string.toolbarTitle;
    /**
     * Each topic title and subtitle has a Following counterpart as a resource of its own, so
     * changing the text of one leaves its pair as it was.
     */
    public static final int topicSubtitle = R.string.topicSubtitle;
    public static final int topicSubtitleFollowing = R.string.topicSubtitleFollowing;
    public static final int topicTitle = R.string.topicTitle;
    public static final int topicTitleFollowing = R.string.topicTitleFollowing;
    /**
     * The three two_factor ids are separate resources, so each variant's text can be edited
     * without touching the others.
     */
    public static final int two_factor_multiple_methods = R.string.two_factor_multiple_methods;
    public static final int two_factor_sms_only = R.string.two_factor_sms_only;
    public static final int two_factor_without_sms = R.string.two_factor_without_sms;
    public static final int unblock = R.string.unblock;
    public static final int undo = R.string.undo;
    public static final int unfollow_topic = R.string.unfollow_topic;

    /**
     * Private and empty so no instance can be made; the class serves only as a holder of its
     * static ids.
     */
    private CommonStrings() {
    }
}
