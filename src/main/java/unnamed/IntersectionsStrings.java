/*
 * Holds string resource ids under the names that R.string gives them, so callers can reach these
 * texts through one class. Each field copies the id of the same name, and a caller turns it into
 * text with a resource lookup. The values are ids, not text, so they stay the same in every
 * locale, while the text that an id resolves to follows the device's configuration.
 */
package unnamed;

/**
 * Texts of the broadcast, chat, user-card and report screens (Periscope side), by resource id.
 */
public final class IntersectionsStrings {

    /**
     * A3, F3, G3, H1, K0, U1, X1, f, g, h and p0 are kept under the exact names that R.string
     * uses; renaming one of those resources means renaming the field that reads it here too.
     */
    public static final int A3 = R.string.A3;
    public static final int AUDIO_ONLY = R.string.AUDIO_ONLY;
    public static final int F3 = R.string.F3;
    public static final int G3 = R.string.G3;
    public static final int H1 = R.string.H1;
    public static final int K0 = R.string.K0;
    public static final int RECORDING_NOT_SAVED = R.string.RECORDING_NOT_SAVED;
    public static final int U1 = R.string.U1;
    public static final int X1 = R.string.X1;
    public static final int actionButtonText = R.string.actionButtonText;
    public static final int action_count_format = R.string.action_count_format;
    public static final int action_row_subtitle = R.string.action_row_subtitle;
    public static final int action_row_title = R.string.action_row_title;
    public static final int action_title = R.string.action_title;
    public static final int blocked = R.string.blocked;
    public static final int blockedViewerName = R.string.blockedViewerName;
    public static final int broadcast_running = R.string.broadcast_running;
    public static final int childSafety = R.string.childSafety;
    public static final int description_badge = R.string.description_badge;
    /**
     * The dialog ids come in _single and _multiple forms of the action, subtitle and title, and
     * the message comes in _allowed and _disallowed forms.
     */
    public static final int dialog_action_multiple = R.string.dialog_action_multiple;
    public static final int dialog_action_single = R.string.dialog_action_single;
    public static final int dialog_message_allowed = R.string.dialog_message_allowed;
    public static final int dialog_message_disallowed = R.string.dialog_message_disallowed;
    public static final int dialog_subtitle_multiple = R.string.dialog_subtitle_multiple;
    public static final int dialog_subtitle_single = R.string.dialog_subtitle_single;
    public static final int dialog_title_multiple = R.string.dialog_title_multiple;
    public static final int dialog_title_single = R.string.dialog_title_single;
    public static final int f = R.string.f;
    public static final int facebookDescription = R.string.facebookDescription;
    public static final int followText = R.string.followText;
    public static final int followers = R.string.followers;
    public static final int following = R.string.following;
    public static final int followingText = R.string.followingText;
    public static final int g = R.string.g;
    public static final int h = R.string.h;
    public static final int harassment = R.string.harassment;
    public static final int leaveMessage = R.string.leaveMessage;
    public static final int link_text = R.string.link_text;
    public static final int link_url = R.string.link_url;
    public static final int mutual_follow = R.string.mutual_follow;
    public static final int other = R.string.other;
    public static final int overflow_actions = R.string.overflow_actions;
    public static final int p0 = R.string.p0;
    public static final int privateInfo = R.string.privateInfo;
    public static final int private_channel = R.string.private_channel;
    public static final int scheduled_start_label = R.string.scheduled_start_label;
    public static final int selfHarm = R.string.selfHarm;
    public static final int sexualContent = R.string.sexualContent;
    public static final int status_live = R.string.status_live;
    public static final int status_live_suffix = R.string.status_live_suffix;
    public static final int status_placeholder = R.string.status_placeholder;
    /**
     * The suggested_ ids form a group of seven, from suggested_digits to suggested_popular.
     */
    public static final int suggested_digits = R.string.suggested_digits;
    public static final int suggested_facebook = R.string.suggested_facebook;
    public static final int suggested_featured = R.string.suggested_featured;
    public static final int suggested_hearts = R.string.suggested_hearts;
    public static final int suggested_moderators = R.string.suggested_moderators;
    public static final int suggested_platform = R.string.suggested_platform;
    public static final int suggested_popular = R.string.suggested_popular;
    public static final int toggle_description = R.string.toggle_description;
    public static final int twitterDescription = R.string.twitterDescription;
    public static final int userActionLabel = R.string.userActionLabel;
    public static final int userCardAction = R.string.userCardAction;
    public static final int violence = R.string.violence;
    public static final int welcomeMessage = R.string.welcomeMessage;

    /**
     * The private constructor keeps the class from being instantiated; it only holds static ids.
     */
    private IntersectionsStrings() {
    }
}
