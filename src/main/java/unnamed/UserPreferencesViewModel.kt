/*
 * Preferences view model that hands its Preferences to BasePreferencesViewModel and keeps its own
 * private reference.
 */
package unnamed

class UserPreferencesViewModel(userPreferences: Preferences) :
    BasePreferencesViewModel(userPreferences) {

    private val preferences: Preferences = userPreferences

}
