package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Reaction fatigue-specific data models for keeping track of user information related
 * to reaction fatigue NUX.
 */
interface ReactionFatigueSource {
    /**
     * @property hasReactedPreference Whether user has reacted at all
     */
    val hasReactedPreference: OneOffPref
        get() = OneOffPref.newOneOffPerDeviceInstance("pref_fatigue_has_reacted")

    /**
     * @property reactionsNuxCountPreference: Number of times NUX has been shown
     */
    val reactionsNuxCountPreference: OneOffPref
        get() = OneOffPref(
            "pref_fatigue_reactions_nux_count",
            2,
            0L,
            UserIdentifier.LOGGED_OUT
        )

    /**
     * Each access builds a new empty map, so entries put through this property are not kept for
     * the next read.
     */
    val reactionCountCache: LongBooleanMap<Long, Boolean>
        get() = LongBooleanMap<Long, Boolean>()
}
