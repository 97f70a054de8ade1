/*
 * Names the preference keys under which a user's profile fields, counts, flags and blocked ids are
 * stored.
 */
package unnamed;

class ProfilePrefKeys {
    static String usernameKey = "pref_profile_username";
    static String idKey = "pref_profile_id";
    static String displayNameKey = "pref_profile_display_name";
    static String initialsKey = "pref_profile_initials";
    static String descriptionKey = "pref_profile_description";
    /**
     * Each of the four count keys, followers, following, blocked and hearts, ends in the suffix
     * "_l".
     */
    static String numFollowersKey = "pref_profile_num_followers_l";
    static String numFollowingKey = "pref_profile_num_following_l";
    static String numBlockedKey = "pref_profile_num_blocked_l";
    static String heartCountKey = "pref_profile_heart_count_l";
    static String blockedIdsKey = "pref_blocked_ids";

    /**
     * The keys for identity, badges and account flags follow. Most of them use the pref_profile_
     * prefix, while vipBadgeKey, createdAtKey and hasDisabledPrivilegesKey use pref_ alone.
     */
    static String urlsKey = "pref_profile_urls";
    static String isTwitterVerifiedKey = "pref_profile_is_twitter_verified";
    static String vipBadgeKey = "pref_vip_badge";
    static String createdAtKey = "pref_created_at";
    static String hasLowBroadcastCountKey = "pref_profile_has_low_broadcast_count";
    static String isEmployeeKey = "pref_profile_is_employee";
    static String isBluebirdUserKey = "pref_profile_is_bluebird_user";
    static String isDirectBluebirdUserKey = "pref_profile_is_direct_bluebird_user";
    static String twitterIdKey = "pref_profile_twitter_id";
    static String twitterScreenNameKey = "pref_profile_twitter_screen_name";
    static String hasDisabledPrivilegesKey = "pref_has_disabled_privileges";
}
