/*
 * Reports module overview analytics for one user. Each public method picks or builds an EventName
 * and passes it to logEvent, which wraps it in a ClientEventLog stamped with the user identifier.
 * Page and fetch events are cached in the companion, and visibility-update events are built on
 * each call. Edit and switch names use a per-module component string.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.Locale

class ModuleOverviewLogger(private val userIdentifier: UserIdentifier) {
    companion object {

        private val overviewEvent = EventLogs.pageEvent("module_overview", "")
        /**
         * For fetch events, started maps to the plain name, failed to Alternate and success to
         * Fallback. The visibility methods below pair failed with the plain name and started with
         * Alternate.
         */
        private val moduleFetchEvent = EventLogs.requestStartedEvent("module_overview", "module_fetch")
        private val moduleFetchAlternateEvent = EventLogs.requestFailedEvent("module_overview", "module_fetch")
        private val moduleFetchFallbackEvent = EventLogs.requestSuccessEvent("module_overview", "module_fetch")

        private fun buildSwitchEvent(eventComponent: String, action: String) =
            EventName.create("module_overview", "", eventComponent, "switch", action)
    }

        /**
         * Unknown modules derive the component from their name, so Podcast gives podcast_module.
         * The fixed English locale keeps lowercasing independent of the device locale.
         */
        private val ModuleId.eventComponent: String
            get() = when (this) {
                is ModuleId.About -> "about_module"
                is ModuleId.Shop -> "shop_module"
                is ModuleId.Newsletter -> "revue_module"
                is ModuleId.Unknown -> moduleName.lowercase(Locale.ENGLISH) + "_module"
            }

        private val Boolean.switchActionName
            get() = if (this) "enabled" else "disabled"

    private fun logEvent(eventName: EventName) {
        EventReporter.log(
            ClientEventLog(eventName)
                .withUserIdentifier(userIdentifier)
        )
    }

    fun logModuleEdit(moduleId: ModuleId) {
        val eventName = EventLogs.createActionEventName("module_overview", eventComponent = moduleId.eventComponent,
            action = "edit"
        )
        logEvent(eventName)
    }

    fun logModuleSwitch(moduleId: ModuleId, enabled: Boolean) {
        // For example, Shop with enabled false logs module_overview, empty, shop_module, switch,
        // disabled.
        val eventName = buildSwitchEvent(moduleId.eventComponent, enabled.switchActionName)
        logEvent(eventName)
    }

    fun logOverviewEvent() = logEvent(overviewEvent)

    fun logModuleFetchAlternateEvent() = logEvent(moduleFetchAlternateEvent)

    fun logModuleFetchEvent() = logEvent(moduleFetchEvent)

    fun logModuleFetchFallbackEvent() = logEvent(moduleFetchFallbackEvent)

    fun logVisibilityUpdate() = logEvent(EventLogs.requestFailedEvent("module_overview", "module_visibility_update"))

    fun logVisibilityUpdateAlternate() = logEvent(EventLogs.requestStartedEvent("module_overview", "module_visibility_update"))

    fun logVisibilityUpdateFallback() = logEvent(EventLogs.requestSuccessEvent("module_overview", "module_visibility_update"))

}
