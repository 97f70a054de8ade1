/*
 * Builds client event logs for tip jar interactions, sends them to the injected Analytics reporter
 * and echoes each one to the debug logs. The public methods pick page, section, component and
 * action strings and call scribeClick, which names the event with a fixed "click" element, lets
 * the caller's block add items such as a broadcast item and the service details, then reports it.
 * scribeDeepLink instead builds its event directly and passes it to Analytics.log rather than the
 * injected reporter.
 */
package unnamed

import android.util.Log
import com.twitter.tipjar.TipJarFields

/**
 * Logs TipJar UX interactions
 */
class TipJarScribe(
    private val userEventReporter: Analytics
) {
    private fun logMessage(text: String) {
        val verboseLogTag = TAG
        val message = "scribe : $text"
        DevLog.log(verboseLogTag, message)
        Log.d(verboseLogTag, message)
    }

    private fun scribeClick(
        page: String,
        section: String,
        component: String,
        action: String,
        block: ClientEventLog.() -> Unit = {}
    ) {
        logMessage(" $page :: $section :: $component :: $action :: click")
        val event = ClientEventLog(EventName(page, section, component, action, "click"))
        // The block runs before report so any items it adds are part of the reported event.
        block(event)
        userEventReporter.report(event)
    }

    fun scribeSettingsToggle(enabled: Boolean) {
        val action = if (enabled) "enable" else "disable"
        scribeClick("edit_profile", "tipjar", "settings", action)
    }

    fun scribeTipJarPicker(type: TipJarFields, broadcastId: String? = null) {
        // With a broadcast id the page is "audiospace" and a broadcast item is added first;
        // without one the page is "profile".
        val scribePage = if (broadcastId == null) {
            "profile"
        } else "audiospace"
        scribeClick(scribePage, "user_profile", "tipjar_picker", "tipjar") {
            if (broadcastId != null) {
                addItem(TweetFactory.forBroadcast(broadcastId))
            }
            addItem(type.buildItem())
            logMessage("metadata[service_name: ${type.serviceName()}, broadcastId: $broadcastId]")
        }
    }

    fun scribeSave(type: TipJarFields) {
        scribeClick("edit_profile", "tipjar_service", "", "save") { addItem(type.buildItem()) }
    }

    fun scribeTipJarLink(broadcastId: String? = null) {

        val scribePage = if (broadcastId == null) {
            "profile"
        } else "audiospace"
        scribeClick(scribePage, "user_profile", "", "tipjar") {
            if (broadcastId != null) {
                addItem(TweetFactory.forBroadcast(broadcastId))
            }
            logMessage("metadata[broadcastId:$broadcastId]")
        }
    }

    fun scribeDeepLink() {
        Analytics.log(ClientEventLog(EventName("edit_profile", "tipjar", "settings", "deep_link", "enable")))
    }

    private fun TipJarFields.buildItem(): ScribeItem {
        return ScribeItem.Builder()
            .setTipJarDetails(TipJarDetails(serviceName()))
            .build()
    }

    companion object {
        private val TAG = TipJarScribe::class.java.simpleName
    }
}
