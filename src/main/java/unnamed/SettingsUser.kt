package unnamed

/**
 * The user whose settings row was clicked (`SettingsEvent.PreferenceClick`); declares no members, as no caller reads one.
 */
interface SettingsUser
