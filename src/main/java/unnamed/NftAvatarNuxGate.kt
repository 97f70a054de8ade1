package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Decides whether the NFT avatar NUX is shown for a profile. Showing it consumes the current
 * user's one-off consumption fatigue flag.
 */
object NftAvatarNuxGate {

    /**
     * Returns true only while the flag is still available, and consumes it. Every later call
     * returns false.
     */
    private fun consumeOneOffFlag(key: String, userIdentifier: UserIdentifier): Boolean {
        val pref = OneOffPref.newOneOffInstance(key, userIdentifier)
        val shouldConsume = pref.isAvailable()
        if (shouldConsume) {
            pref.consume()
        }
        return shouldConsume
    }

    @JvmStatic
    fun shouldShowNftAvatarNux(user: TwitterUser): Boolean {
        // Another user's profile with an NFT avatar skips the feature and self-profile checks
        if (user.hasNftAvatar != true || UserIdentifier.isCurrentUser2(user.userIdentifier)) {
            // An own profile needs the feature enabled. Another profile without an NFT avatar is
            // always rejected.
            if (!NftAvatarFeatures.isNuxEnabled()) return false
            if (!UserIdentifier.isCurrentUser2(user.userIdentifier)) return false
        }
        // The flag is keyed to the signed-in user, not the profile's user, so it is shared across
        // all profiles.
        return consumeOneOffFlag(
            "nft_avatar_nux_consumption_fatigue",
            UserIdentifier.getCurrent2()
        )
    }
}
