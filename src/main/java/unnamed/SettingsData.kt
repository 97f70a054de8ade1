package unnamed

/**
 * The settings that a `SettingsSource` gives; declares no members, as no caller reads one.
 */
interface SettingsData
