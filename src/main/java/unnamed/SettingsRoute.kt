package unnamed

import kotlinx.serialization.Serializable

/**
 * The notifications settings' arguments: which of its sections, the filters or the preferences, to open.
 * No activity of this app takes them yet (the sections' screens stand in no file).
 */
@Serializable
class SettingsRoute : DmInboxContract {
    var filters: Boolean = false
        private set
    var preferences: Boolean = false
        private set

    fun filters(filters: Boolean): SettingsRoute = apply { this.filters = filters }

    fun preferences(preferences: Boolean): SettingsRoute = apply { this.preferences = preferences }
}
