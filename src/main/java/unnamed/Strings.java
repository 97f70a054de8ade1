/*
 * Gathers Android string resource ids as int constants, each equal to the R.string entry of the
 * same name, together with three small string helpers. The ids are numbers to resolve through
 * Resources or Context.getString, never text to show as they are. isNotEmpty is built on isEmpty,
 * so the two always give opposite answers for the same input. concat writes into the builder it is
 * handed rather than a new one.
 */
package unnamed;

/**
 * Texts of the communities, search, moderation and menu screens, by resource id; and the checks on strings that their callers make.
 */
public final class Strings {

    /**
     * Field names copy their resource names exactly, mixing upper case, camelCase and snake_case,
     * so the field for a resource is found by searching for the same spelling.
     */
    public static final int INVITE_MEMBERS_TITLE = R.string.INVITE_MEMBERS_TITLE;
    public static final int JOINED_COMMUNITIES_TITLE = R.string.JOINED_COMMUNITIES_TITLE;
    public static final int JOIN_COMMUNITY_TITLE = R.string.JOIN_COMMUNITY_TITLE;
    public static final int accessClosed = R.string.accessClosed;
    public static final int accessPrivate = R.string.accessPrivate;
    public static final int accessPublic = R.string.accessPublic;
    public static final int access_label_non_public = R.string.access_label_non_public;
    public static final int access_label_public = R.string.access_label_public;
    public static final int access_title_non_public = R.string.access_title_non_public;
    public static final int access_title_public = R.string.access_title_public;
    public static final int actionsDescription = R.string.actionsDescription;
    public static final int add_moderator = R.string.add_moderator;
    public static final int adminRoleLabel = R.string.adminRoleLabel;
    public static final int admin_tools_title = R.string.admin_tools_title;
    public static final int block = R.string.block;
    public static final int blocked_user_message = R.string.blocked_user_message;
    public static final int bottom_row_label = R.string.bottom_row_label;
    public static final int bottom_row_title = R.string.bottom_row_title;
    public static final int close = R.string.close;
    public static final int closeMessage = R.string.closeMessage;
    public static final int communities_members_title = R.string.communities_members_title;
    public static final int community_access_action_button_text = R.string.community_access_action_button_text;
    public static final int community_access_card_description = R.string.community_access_card_description;
    public static final int community_access_card_title = R.string.community_access_card_title;
    public static final int community_header = R.string.community_header;
    public static final int community_message = R.string.community_message;
    public static final int community_settings_title = R.string.community_settings_title;
    public static final int copyLink = R.string.copyLink;
    public static final int country_list_title = R.string.country_list_title;
    public static final int default_tools_title = R.string.default_tools_title;
    public static final int default_value = R.string.default_value;
    /**
     * The four delete_rule_* fields are independent ids. Nothing in this class groups them, so a
     * caller resolves the header, message, confirm and cancel texts one by one.
     */
    public static final int delete_rule_cancel = R.string.delete_rule_cancel;
    public static final int delete_rule_confirm = R.string.delete_rule_confirm;
    public static final int delete_rule_header = R.string.delete_rule_header;
    public static final int delete_rule_message = R.string.delete_rule_message;
    public static final int descriptionLabel = R.string.descriptionLabel;
    public static final int descriptionText = R.string.descriptionText;
    public static final int dismissMessage = R.string.dismissMessage;
    public static final int done = R.string.done;
    public static final int doneContentDescription = R.string.doneContentDescription;
    public static final int empty_subtitle = R.string.empty_subtitle;
    public static final int empty_title = R.string.empty_title;
    public static final int error_subtitle = R.string.error_subtitle;
    public static final int error_title = R.string.error_title;
    public static final int follow = R.string.follow;
    public static final int host = R.string.host;
    public static final int in_app_message = R.string.in_app_message;
    public static final int infoMessage = R.string.infoMessage;
    public static final int invite = R.string.invite;
    public static final int link_copied_to_clipboard = R.string.link_copied_to_clipboard;
    public static final int member_actions_menu_description = R.string.member_actions_menu_description;
    public static final int member_requests = R.string.member_requests;
    public static final int members = R.string.members;
    public static final int membersErrorDescription = R.string.membersErrorDescription;
    public static final int membersErrorTitle = R.string.membersErrorTitle;
    public static final int membershipLabel = R.string.membershipLabel;
    public static final int middle_row_label = R.string.middle_row_label;
    public static final int middle_row_title = R.string.middle_row_title;
    public static final int moderation_header = R.string.moderation_header;
    public static final int moderatorRoleLabel = R.string.moderatorRoleLabel;
    public static final int moderatorsErrorDescription = R.string.moderatorsErrorDescription;
    public static final int moderatorsErrorTitle = R.string.moderatorsErrorTitle;
    public static final int nameLabel = R.string.nameLabel;
    public static final int nftDetailTitle = R.string.nftDetailTitle;
    public static final int noResultsForQuery = R.string.noResultsForQuery;
    public static final int noResultsHint = R.string.noResultsHint;
    public static final int personalize = R.string.personalize;
    public static final int primaryItemTitle = R.string.primaryItemTitle;
    /**
     * removeMemberLabel and remove_member, like viewProfile and viewProfileLabel below, are
     * separate resources whose ids differ. Swapping one field for the other changes which text
     * appears.
     */
    public static final int removeMemberLabel = R.string.removeMemberLabel;
    public static final int remove_member = R.string.remove_member;
    public static final int remove_moderator = R.string.remove_moderator;
    public static final int report = R.string.report;
    public static final int reportUserLabel = R.string.reportUserLabel;
    public static final int reported_tweets = R.string.reported_tweets;
    public static final int rules = R.string.rules;
    public static final int rules_description = R.string.rules_description;
    public static final int searchFailed = R.string.searchFailed;
    public static final int searchIdle = R.string.searchIdle;
    public static final int secondaryItemTitle = R.string.secondaryItemTitle;
    public static final int settings = R.string.settings;
    public static final int settings_description = R.string.settings_description;
    public static final int shareVia = R.string.shareVia;
    public static final int subtitle = R.string.subtitle;
    public static final int support_page = R.string.support_page;
    public static final int support_page_description = R.string.support_page_description;
    public static final int themeLabel = R.string.themeLabel;
    public static final int timelineEmptyMessage = R.string.timelineEmptyMessage;
    public static final int timelineErrorMessage = R.string.timelineErrorMessage;
    /**
     * timelineTitle and timeline_title are two distinct resources with distinct ids, not aliases.
     * Editing the text of one leaves the other as it is.
     */
    public static final int timelineTitle = R.string.timelineTitle;
    public static final int timeline_title = R.string.timeline_title;
    public static final int title = R.string.title;
    public static final int tweet = R.string.tweet;
    public static final int viewProfile = R.string.viewProfile;
    public static final int viewProfileLabel = R.string.viewProfileLabel;

    /**
     * The private constructor leaves only static members in use; nothing creates an instance.
     */
    private Strings() {
    }

    /**
     * True only for null and for zero length. A single space has length 1, so isEmpty(" ") is
     * false and isNotEmpty(" ") is true, because no trimming is done.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Defined as the negation of isEmpty, so any change to isEmpty's rule carries over here.
     */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Appends first and second to builder and gives the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        // The builder is changed in place. With builder holding "a", concat(builder, "b", "c")
        // returns "abc" and builder keeps "abc", so reusing one builder makes later results grow.
        // A null first or second is appended as the four letters null, as StringBuilder.append
        // does for a null String.
        return builder.append(first).append(second).toString();
    }
}
