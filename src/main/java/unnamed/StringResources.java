/*
 * Copies string resource ids from R into one class, so callers name them through StringResources.
 */
package unnamed;

/**
 * Texts, formats and links of the settings, notification and module screens, by resource id.
 */
public final class StringResources {

    /**
     * The field names match the R names exactly, in both snake_case and camelCase. Renaming or
     * removing a resource breaks compilation here first.
     */
    public static final int business_hours_search_hint_time_zone = R.string.business_hours_search_hint_time_zone;
    public static final int business_hours_title_time_zone = R.string.business_hours_title_time_zone;
    /**
     * Title and subtitle ids come in pairs for the same module name.
     */
    public static final int commerce_module_subtitle = R.string.commerce_module_subtitle;
    public static final int commerce_module_title = R.string.commerce_module_title;
    public static final int common_membership = R.string.common_membership;
    public static final int configure_existing_module = R.string.configure_existing_module;
    public static final int configure_new_module = R.string.configure_new_module;
    public static final int dataRetentionPeriodMessage = R.string.dataRetentionPeriodMessage;
    public static final int dataRetentionPeriodTitle = R.string.dataRetentionPeriodTitle;
    /**
     * The format entries here and below hold the patterns the screens format with, not finished
     * text.
     */
    public static final int date_format = R.string.date_format;
    public static final int deactivationRestoreSummary = R.string.deactivationRestoreSummary;
    public static final int deactivationRestoreSummaryFormat = R.string.deactivationRestoreSummaryFormat;
    public static final int email_notifications_title = R.string.email_notifications_title;
    /**
     * The error ids are split by case, with separate offline and online retry texts.
     */
    public static final int errorGeneric = R.string.errorGeneric;
    public static final int errorRetryOffline = R.string.errorRetryOffline;
    public static final int errorRetryOnline = R.string.errorRetryOnline;
    public static final int errorUnavailable = R.string.errorUnavailable;
    public static final int full_date_format = R.string.full_date_format;
    public static final int homeTimeline = R.string.homeTimeline;
    public static final int latestTimeline = R.string.latestTimeline;
    public static final int layoutInflaterItemTitle = R.string.layoutInflaterItemTitle;
    /**
     * A locale tag and a time zone id are kept as resources, so their values can differ per
     * resource configuration.
     */
    public static final int locale_tag = R.string.locale_tag;
    public static final int location_row_subtitle = R.string.location_row_subtitle;
    public static final int location_row_title = R.string.location_row_title;
    public static final int members_tab_all = R.string.members_tab_all;
    public static final int members_tab_moderators = R.string.members_tab_moderators;
    public static final int navigation_title = R.string.navigation_title;
    public static final int notification_filters_title = R.string.notification_filters_title;
    public static final int push_notifications_title = R.string.push_notifications_title;
    public static final int reminderPermissionMessage = R.string.reminderPermissionMessage;
    public static final int reminderPermissionTitle = R.string.reminderPermissionTitle;
    public static final int revue_module_subtitle = R.string.revue_module_subtitle;
    public static final int revue_module_title = R.string.revue_module_title;
    public static final int rules_title = R.string.rules_title;
    public static final int settingsApplicationsTitle = R.string.settingsApplicationsTitle;
    /**
     * The ids whose names end in Url or start with url_ hold links rather than display text.
     */
    public static final int settingsApplicationsUrl = R.string.settingsApplicationsUrl;
    public static final int sms_notifications_title = R.string.sms_notifications_title;
    public static final int start_time_format = R.string.start_time_format;
    public static final int time_format = R.string.time_format;
    public static final int time_zone_id = R.string.time_zone_id;
    public static final int trendsTitle = R.string.trendsTitle;
    public static final int url_help_center = R.string.url_help_center;
    public static final int url_spaces_creator_terms = R.string.url_spaces_creator_terms;
    public static final int url_spaces_support_form = R.string.url_spaces_support_form;
    public static final int url_ticketed_spaces_help = R.string.url_ticketed_spaces_help;
    public static final int url_ticketed_spaces_help_center = R.string.url_ticketed_spaces_help_center;
    public static final int url_ticketed_spaces_tos = R.string.url_ticketed_spaces_tos;
    /**
     * Title and link ids come in pairs for the same data entry.
     */
    public static final int userTwitterDataTitle = R.string.userTwitterDataTitle;
    public static final int userTwitterDataUrl = R.string.userTwitterDataUrl;
    /**
     * The video error ids form a set of three: blocked, connection and general.
     */
    public static final int video_blocked_error = R.string.video_blocked_error;
    public static final int video_connection_error = R.string.video_connection_error;
    public static final int video_general_error = R.string.video_general_error;
}
