/*
 * Copies resource ids from R.id into public int constants, each under exactly the name of its R.id
 * field, so callers can reach them through this class. It holds no state and no methods, and each
 * value can differ from R only if R itself changes. Any two fields here are separate entries of
 * R.id, even where names overlap, as with name and username or preview and message_preview.
 */
package unnamed;

/**
 * View ids and view-tag keys of the DM and list screens, by resource id.
 */
public final class ViewTagIds {

    /**
     * Names keep the spelling of their R.id entries, capitals, camel case and underscores
     * included. A name that exists here but not in R.id stops the build at its line, so renaming
     * one side needs the same rename on the other.
     */
    public static final int COMMENT_TEXT = R.id.COMMENT_TEXT;
    public static final int SUBMIT = R.id.SUBMIT;
    /**
     * Entries run in case-sensitive character order, so the two all-capital names come before
     * every lowercase one. A new id goes in at its place in that order, which keeps a missing or
     * doubled entry easy to spot.
     */
    public static final int actions = R.id.actions;
    public static final int added_you_avatar = R.id.added_you_avatar;
    public static final int cancelButton = R.id.cancelButton;
    public static final int checkmark = R.id.checkmark;
    public static final int collapsed_recipients = R.id.collapsed_recipients;
    public static final int content_stub = R.id.content_stub;
    public static final int ctaButton = R.id.ctaButton;
    public static final int deliveryStatus = R.id.deliveryStatus;
    public static final int descriptionText = R.id.descriptionText;
    public static final int dismissButton = R.id.dismissButton;
    public static final int dm_avatar = R.id.dm_avatar;
    public static final int dm_inbox_verified_icon = R.id.dm_inbox_verified_icon;
    public static final int done = R.id.done;
    public static final int editGroupInfo = R.id.editGroupInfo;
    public static final int educational_marker_stub = R.id.educational_marker_stub;
    public static final int empty_suggestions_warning = R.id.empty_suggestions_warning;
    public static final int entryType = R.id.entryType;
    public static final int group_selected_warning = R.id.group_selected_warning;
    public static final int header_text = R.id.header_text;
    public static final int message_composer = R.id.message_composer;
    public static final int message_me_card_composer = R.id.message_me_card_composer;
    public static final int message_preview = R.id.message_preview;
    public static final int message_text = R.id.message_text;
    /**
     * The name field and the username field are two distinct ids. One cannot stand in for the
     * other when looking up a view.
     */
    public static final int name = R.id.name;
    public static final int participant_avatars = R.id.participant_avatars;
    public static final int participants_container = R.id.participants_container;
    public static final int participants_in_group = R.id.participants_in_group;
    /**
     * The preview field and the message_preview field point at different R.id entries. The shared
     * word does not make them the same view.
     */
    public static final int preview = R.id.preview;
    public static final int primary_button = R.id.primary_button;
    public static final int progress = R.id.progress;
    public static final int protect_account_warning = R.id.protect_account_warning;
    public static final int read_only_composer = R.id.read_only_composer;
    public static final int recipient_search = R.id.recipient_search;
    public static final int recipients = R.id.recipients;
    public static final int requestId = R.id.requestId;
    public static final int ripple_pool = R.id.ripple_pool;
    public static final int searchHint = R.id.searchHint;
    public static final int secondary_button = R.id.secondary_button;
    public static final int send = R.id.send;
    public static final int settingsButton = R.id.settingsButton;
    public static final int sheet_hidden = R.id.sheet_hidden;
    public static final int statusAnimator = R.id.statusAnimator;
    public static final int statusContainer = R.id.statusContainer;
    public static final int statusIcon = R.id.statusIcon;
    public static final int statusText = R.id.statusText;
    public static final int timeRemaining = R.id.timeRemaining;
    public static final int top_button = R.id.top_button;
    public static final int transitionSet = R.id.transitionSet;
    public static final int tweet = R.id.tweet;
    public static final int unread_badge = R.id.unread_badge;
    public static final int unread_count_text = R.id.unread_count_text;
    public static final int untrusted_composer = R.id.untrusted_composer;
    public static final int username = R.id.username;
    public static final int verified_badge = R.id.verified_badge;
    /**
     * The class offers no lookup by string, so a caller always needs the constant itself. A new id
     * needs both a line here and its entry in R.id.
     */
    public static final int who_added_you_container = R.id.who_added_you_container;
}
