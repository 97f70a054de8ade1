/*
 * Answers notification-channel questions from feature switches. All but one check read a per-user
 * boolean switch that defaults to false, and the other reads the current switches with no user.
 * Two checks decide whether a young account is withheld from priority channels by comparing its
 * age in whole days with a per-user threshold that defaults to 0.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.concurrent.TimeUnit

class NotificationChannelFlags(private val userManager: UserManager2) {
    fun isAdsNotificationChannelEnabled(userIdentifier: UserIdentifier): Boolean = FeatureSwitches.get(userIdentifier)
        .getBoolean("android_ads_notification_channel_enabled", false)

    fun isFetchChannelsViaNetworkEnabled(): Boolean = FeatureSwitches.getCurrent()
        .getBoolean("android_fetch_notification_channels_via_network", false)

    fun isDefaultPriorityMagicRecChannelEnabled(userIdentifier: UserIdentifier): Boolean = FeatureSwitches.get(userIdentifier)
        .getBoolean("android_default_priority_magic_rec_channel", false)

    fun isHighPriorityMagicRecChannelEnabled(userIdentifier: UserIdentifier): Boolean = FeatureSwitches.get(userIdentifier)
        .getBoolean("android_high_priority_magic_rec_channel", false)

    fun isInAndOutOfNetworkMagicRecChannelEnabled(userIdentifier: UserIdentifier): Boolean = FeatureSwitches.get(userIdentifier)
        .getBoolean("android_enable_in_and_out_of_network_magic_rec_channel", false)

    /**
     * Takes the creation time from the user manager. With the default threshold of 0, an account
     * is withheld only if createdAt is more than a day ahead of the clock.
     */
    fun isWithheldFromPriorityChannels(userIdentifier: UserIdentifier): Boolean {
        val currentTime = Clock3.currentTimeMillis()
        val creationTime = userManager
                .getUserInfo(userIdentifier)
                .getUser()
                .createdAt
        val withheldThresholdDays = FeatureSwitches.getConfig(userIdentifier)
            .getLong("withhold_priority_mr_channels_new_user_days", 0L)

        // toDays truncates. With a threshold of 7, an account aged 6 days 23 hours counts as 6
        // days and is withheld, while one aged exactly 7 days is not.
        return TimeUnit.MILLISECONDS.toDays(currentTime - creationTime) < withheldThresholdDays
    }

    /**
     * Applies the same age rule, but the caller supplies the creation time instead of it being
     * looked up through the user manager.
     */
    fun isWithheldByAccountAge(userIdentifier: UserIdentifier, createdAtTime: Long): Boolean {
        val currentTime = Clock3.currentTimeMillis()
        val creationTime = createdAtTime

        val withheldThresholdDays = FeatureSwitches.getConfig(userIdentifier)
                .getLong("withhold_priority_mr_channels_new_user_days", 0L)
        return TimeUnit.MILLISECONDS.toDays(currentTime - creationTime) < withheldThresholdDays
    }

    fun isSilentTweetChannelEnabled(userIdentifier: UserIdentifier): Boolean =
        FeatureSwitches.get(userIdentifier).getBoolean("android_enable_silent_tweet_notification_channel", false)

    companion object {
        @JvmStatic
        fun create(): NotificationChannelFlags = SearchComponent.get().getUserStore()
    }
}
