/*
 * Stores one boolean in the given Preferences under a fixed key, reading false when it is unset.
 * Each write goes through an editor committed with apply.
 */
package unnamed

/**
 * Preferences holding whether the event was sent.
 */
class EventPrefs(
    private val prefs: Preferences
) {
    var isEventSent: Boolean
        get() = prefs.getBoolean(IsEventSentPrefKey, false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean(IsEventSentPrefKey, value)
            editor.apply()
        }

    companion object {
        private const val IsEventSentPrefKey = "pref_event_sent"
    }
}
