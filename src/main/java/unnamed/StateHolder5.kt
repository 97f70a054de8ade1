package unnamed

/**
 * Provides the SettingsState fixed at construction through StateProvider7.
 */
internal class StateHolder5(private val state: SettingsState) : StateProvider7
