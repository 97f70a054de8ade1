package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Whether a user lets the app use the device's precise location, kept in that user's preferences.
 * Off until the user turns it on.
 */
class PreciseLocationSettings private constructor(private val preferences: UserPreferences) {

    fun isEnabled(): Boolean = preferences.getBoolean(KEY, false)

    fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY, enabled).apply()
    }

    companion object {
        private const val KEY = "precise_location_enabled"

        @JvmStatic
        fun forUser(userIdentifier: UserIdentifier): PreciseLocationSettings =
            PreciseLocationSettings(UserPreferences.forUser(userIdentifier))
    }
}
