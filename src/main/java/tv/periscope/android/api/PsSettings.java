/*
 * User settings exchanged as JSON through Gson, with each field bound to a key by SerializedName.
 * Every field is boxed, so null can mean absent: Gson leaves it null on read and by default omits
 * it on write. Some Java names differ from their keys or reverse their sense, and the key defines
 * the meaning.
 */
package tv.periscope.android.api;

import com.google.gson.annotations.SerializedName;

public class PsSettings {

    @SerializedName("country")
    public String country;
    /**
     * The do-not-disturb window is split into start and end hours and minutes, with no range
     * checks here.
     */
    @SerializedName("do_not_disturb_start_time_hours")
    public Integer doNotDisturbStartHours;
    @SerializedName("do_not_disturb_start_time_minutes")
    public Integer doNotDisturbStartMinutes;
    @SerializedName("do_not_disturb_end_time_hours")
    public Integer doNotDisturbEndHours;
    @SerializedName("do_not_disturb_end_time_minutes")
    public Integer doNotDisturbEndMinutes;

    @SerializedName("disable_find_by_facebook")
    public Boolean disableFindByFacebook;
    @SerializedName("show_find_by_facebook_setting")
    public Boolean showFindByFacebookSetting;
    @SerializedName("show_find_by_facebook_roadblock")
    public Boolean showFindByFacebookRoadblock;
    @SerializedName("show_find_by_facebook_modal")
    public Boolean showFindByFacebookModal;
    @SerializedName("disable_feed_personalization")
    public Boolean isFeedPersonalizationDisabled;
    @SerializedName("enable_do_not_disturb")
    public Boolean isDoNotDisturbEnabled;
    /**
     * Unlike the nearby disable flags, true here means push_new_follower is true.
     */
    @SerializedName("push_new_follower")
    public Boolean isUserFollowEnabled;
    @SerializedName("auto_save_to_camera")
    public Boolean isAutoSaveEnabled;
    @SerializedName("disable_find_by_digits_id")
    public Boolean isFindByDigitsIdDisabled;
    /**
     * Named for email but bound to disable_find_by_address; true means that flag is set.
     */
    @SerializedName("disable_find_by_address")
    public Boolean isFindByEmailDisabled;
    /**
     * True means disable_broadcast_persistence is set, although the name speaks of enabling.
     */
    @SerializedName("disable_broadcast_persistence")
    public Boolean isAutoDeleteEnabled;
    @SerializedName("disable_broadcast_moderation")
    public Boolean isBroadcastModerationDisabled;
    @SerializedName("disable_surveys")
    public Boolean isSurveyDisabled;
    @SerializedName("disable_earning")
    public Boolean isEarningDisabled;
    @SerializedName("disable_superfans")
    public Boolean isSuperfansDisabled;
    @SerializedName("disable_viewer_moderation")
    public Boolean isViewerModerationDisabled;
    @SerializedName("disable_group_moderation")
    public Boolean isGroupModerationDisabled;
    /**
     * Bound to disable_autojoin_private_groups; true means that flag is set.
     */
    @SerializedName("disable_autojoin_private_groups")
    public Boolean isAutoAcceptChannelInvitesDisabled;
    @SerializedName("disable_followed_live_notifications")
    public Boolean isNotifFollowedLiveDisabled;
    @SerializedName("disable_recommendation_notifications")
    public Boolean isNotifRecommendationsDisabled;
    @SerializedName("disable_receive_share_notifications")
    public Boolean isNotifFollowedSharedDisabled;
    @SerializedName("disable_suggested_first_notifications")
    public Boolean isNotifSuggestedFirstTimeDisabled;
    @SerializedName("disable_added_to_channel_notifications")
    public Boolean isNotifAddedToChannelDisabled;
    @SerializedName("disable_suggesting_my_watching_activity")
    public Boolean isTrackMyWatchActivityDisabled;
}
