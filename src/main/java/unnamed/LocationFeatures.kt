package unnamed

import com.twitter.util.user.UserIdentifier

/** The location features that a user's feature switches turn on and off. */
class LocationFeatures private constructor(private val switches: FeatureSwitches) {

    /** Whether the location settings offer the precise location switch; on unless the switch says otherwise. */
    fun isPreciseLocationEnabled(): Boolean = switches.isEnabled("location_settings_precise_location_enabled", true)

    companion object {
        @JvmStatic
        fun forUser(userIdentifier: UserIdentifier): LocationFeatures = LocationFeatures(FeatureSwitches.forUser(userIdentifier))
    }
}
