/*
 * Passes the given Preferences to BasePreferencesViewModel and adds no behaviour of its own.
 */
package unnamed

class UserPreferencesHolder(private val userPreferences: Preferences) : BasePreferencesViewModel(userPreferences) {

}
