/*
 * Exposes a LocaleManager looked up from the service locator, plus a factory that builds a
 * LocaleOverrideManager. A feature switch decides whether default preferences are scoped to the
 * current user or app-wide, and it picks the default locale to match.
 */
package unnamed

import android.content.Context
import java.util.Locale

interface LocaleManagerProvider : BaseHost {

    val localeManager: LocaleManager

    companion object {
        /**
         * PublishedApi lets public inline functions call this internal lookup; each call queries
         * the subgraph again.
         */
        @PublishedApi
        internal fun getInstance(): LocaleManagerProvider =
            ServiceLocator8.get().getSubgraph(LocaleManagerProvider::class.java)
    }

    interface LocaleManagerFactory {
        fun create(
            context: Context,
            appPreferences: Preferences,
            langObserver: LanguageObserver,
            eventReporter: AbstractLogHandler<MetricEvent>,
            userManager: UserManager2,
            activityLifecycle: ActivityLifecycle,
        ): LocaleManager {
            val userOverrideEnabled =
                FeatureSwitches.getCurrent().isEnabled("locale_override_user_scoped_enabled")

            val defaultPreferencesProvider: () -> Preferences
            val defaultLocale: Locale
            if (userOverrideEnabled) {
                // The lambda reads userManager.current on every call, so preferences follow
                // whichever user is current rather than the user at creation time.
                defaultPreferencesProvider = { Preferences.forUser(userManager.current) }
                // In user-scoped mode the default locale is resolved from app-wide preferences
                // together with the device locale.
                defaultLocale = LocaleManager.resolveLocale(appPreferences, LocaleUtils.getDeviceLocale())
            } else {
                // Otherwise the same app preferences are always used and the device locale is the
                // default.
                defaultPreferencesProvider = { appPreferences }
                defaultLocale = LocaleUtils.getDeviceLocale()
            }

            return LocaleOverrideManager(
                context = context,
                langObserver = langObserver,
                defaultPreferences = defaultPreferencesProvider,
                defaultLocale = defaultLocale,
                eventReporter = eventReporter,
                userManager = userManager,
                activityLifecycle = activityLifecycle
            )
        }
    }
}
