package tv.periscope.android.api;

import unnamed.ApiField;

/**
 * Every field is boxed, so null can mark a setting that was left out, as distinct from false or
 * zero.
 */
public class PsSettings {

    @ApiField("country")
    public String country;
    /**
     * The do-not-disturb window is split into hour and minute parts. Each part is a separate
     * nullable field, so any one can be missing.
     */
    @ApiField("do_not_disturb_start_time_hours")
    public Integer doNotDisturbStartHours;
    @ApiField("do_not_disturb_start_time_minutes")
    public Integer doNotDisturbStartMinutes;
    @ApiField("do_not_disturb_end_time_hours")
    public Integer doNotDisturbEndHours;
    @ApiField("do_not_disturb_end_time_minutes")
    public Integer doNotDisturbEndMinutes;

    @ApiField("disable_find_by_facebook")
    public Boolean disableFindByFacebook;
    @ApiField("show_find_by_facebook_setting")
    public Boolean showFindByFacebookSetting;
    @ApiField("show_find_by_facebook_roadblock")
    public Boolean showFindByFacebookRoadblock;
    @ApiField("show_find_by_facebook_modal")
    public Boolean showFindByFacebookModal;
    @ApiField("disable_feed_personalization")
    public Boolean isFeedPersonalizationDisabled;
    @ApiField("enable_do_not_disturb")
    public Boolean isDoNotDisturbEnabled;
    /**
     * This key has positive sense, unlike the disable_ keys around it: true enables pushes for new
     * followers.
     */
    @ApiField("push_new_follower")
    public Boolean isUserFollowEnabled;
    @ApiField("auto_save_to_camera")
    public Boolean isAutoSaveEnabled;
    @ApiField("disable_find_by_digits_id")
    public Boolean isFindByDigitsIdDisabled;
    /**
     * The field name says email, while the key says address.
     */
    @ApiField("disable_find_by_address")
    public Boolean isFindByEmailDisabled;
    /**
     * The key disables broadcast persistence, and the field reads that same true value as
     * auto-delete enabled.
     */
    @ApiField("disable_broadcast_persistence")
    public Boolean isAutoDeleteEnabled;
    @ApiField("disable_broadcast_moderation")
    public Boolean isBroadcastModerationDisabled;
    @ApiField("disable_surveys")
    public Boolean isSurveyDisabled;
    @ApiField("disable_earning")
    public Boolean isEarningDisabled;
    @ApiField("disable_superfans")
    public Boolean isSuperfansDisabled;
    @ApiField("disable_viewer_moderation")
    public Boolean isViewerModerationDisabled;
    @ApiField("disable_group_moderation")
    public Boolean isGroupModerationDisabled;
    @ApiField("disable_autojoin_private_groups")
    public Boolean isAutoAcceptChannelInvitesDisabled;
    @ApiField("disable_followed_live_notifications")
    public Boolean isNotifFollowedLiveDisabled;
    @ApiField("disable_recommendation_notifications")
    public Boolean isNotifRecommendationsDisabled;
    @ApiField("disable_receive_share_notifications")
    public Boolean isNotifFollowedSharedDisabled;
    @ApiField("disable_suggested_first_notifications")
    public Boolean isNotifSuggestedFirstTimeDisabled;
    @ApiField("disable_added_to_channel_notifications")
    public Boolean isNotifAddedToChannelDisabled;
    @ApiField("disable_suggesting_my_watching_activity")
    public Boolean isTrackMyWatchActivityDisabled;
}
