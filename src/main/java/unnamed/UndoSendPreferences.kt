/*
 * Passes userPreferences to BasePreferencesViewModel and keeps both constructor values privately.
 */
package unnamed

class UndoSendPreferences(
    private val undoSendFeatureGate: UserPreferencesHolder,
    private val userPreferences: Preferences
) : BasePreferencesViewModel(userPreferences)
