/*
 * Logs an "app" analytics event for the launch and for each foreground transition, one event per
 * enabled accessibility service out of TalkBack, Switch Control and BrailleBack.
 */
package unnamed

import android.content.Context

/**
 * Observes the android lifecycle and posts relevant events for those transitions.
 */
class LaunchLogger
constructor(private val context: Context, applicationLifecycle: ApplicationLifecycle) {
    init {
        logAction("launch")
        // The subscription is made in init, after the launch event, so foreground events always
        // follow it.
        applicationLifecycle.foreground().subscribe { onEnterForeground(it) }
    }

    private fun onEnterForeground(event: NoValue) {
        logAction("enter_foreground")
    }

    private fun logAction(action: String) {
        val nouns = mutableListOf<String>()
        if (TextUtils2.isTalkBackEnabled(context)) {
            nouns += "talkback_enabled"
        }
        if (TextUtils2.isSwitchControlEnabled(context)) {
            nouns += "switch_control_enabled"
        }
        if (TextUtils2.isBrailleBackEnabled(context)) {
            nouns += "braille_back_enabled"
        }
        // If no service is enabled the list is empty and nothing is logged; with two enabled, two
        // events share the same action.
        nouns.forEach { noun ->
            val event = EventName.build("app", action, "", "", noun)
            Analytics.log(ClientEventLog().withEventName(event))
        }
    }

    companion object
}
