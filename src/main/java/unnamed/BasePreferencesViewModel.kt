package unnamed

/**
 * The base of a settings screen's view model: it is made over the user's preferences that the
 * screen reads and writes.
 */
abstract class BasePreferencesViewModel(private val userPreferences: Preferences)
