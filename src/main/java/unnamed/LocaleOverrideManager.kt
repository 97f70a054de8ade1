/*
 * Applies a locale override stored under preference_locale and logs changes away from the default
 * language. If the locale_override_enabled switch is on at construction, user changes re-apply the
 * stored locale and activity events re-set each activity's title from its manifest label. Every
 * application goes through applyLocale, which sets the context locale and then refreshes the
 * language observer.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.twitter.util.user.UserIdentifier
import java.util.Locale

internal class LocaleOverrideManager(
        private val context: Context,
        private val langObserver: LanguageObserver,
        private val preferences: () -> Preferences,
        private val fallbackLocale: Locale,
        private val eventReporter: AbstractLogHandler<MetricEvent>,
        private val userManager: UserManager2,
        activityLifecycle: ActivityLifecycle
) : LocaleOverride {

		init {
				// The locale current at construction becomes the default that setLocale compares
				// against.
				LocaleUtils.setDefaultLocale(LocaleUtils.currentLocale())
				if (FeatureSwitches.getInstance().isEnabled("locale_override_enabled")) {
						userManager.userChanges.subscribe(::onUserChanged)
						activityLifecycle.activityEvents.subscribe(::onActivityEvent)
				}
		}

		private fun onUserChanged(session: Session?) {
				applyStoredLocale()
		}

		private fun onActivityEvent(event: ActivityEvent) {
				applyLocaleTitle(event.activity)
		}

		private fun applyLocaleTitle(activity: Activity): Activity {
				// Titles are re-set only while an override is stored; an activity unknown to the
				// package manager keeps its title.
				if (StringUtils.isNotEmpty(preferences().getString("preference_locale", ""))) {
						try {
								val pm = activity.packageManager
								val activityInfo = pm.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
								val labelRes = activityInfo.labelRes
								if (labelRes != 0) {
										activity.setTitle(labelRes)
								}
						} catch (nameNotFoundException: PackageManager.NameNotFoundException) {
								return activity
						}

				}
				return activity
		}

		private fun applyLocale(locale: Locale) {
				LocaleUtils.setLocale(context, locale)
				langObserver.refresh()
		}

		override fun applyStoredLocale() {
				val locale = LocaleOverride.resolveLocale(preferences(), fallbackLocale)
				// Also applies when the locale already matches but LocaleUtils reports that none
				// is applied.
				if (locale != LocaleUtils.currentLocale() || !LocaleUtils.isLocaleApplied()) {
						applyLocale(locale)
				}
		}

		override fun setLocale(locale: Locale, saveToSharedPrefs: Boolean) {
				if (saveToSharedPrefs) {
						val editor = preferences().edit()
						editor.putString("preference_locale", locale.toString())
						editor.apply()
				}

				// Only a language difference is logged, ignoring case; switching between en_US and
				// en_GB under an English default is not reported.
				if (!locale.language.equals(LocaleUtils.defaultLocale().language, ignoreCase = true)) {
						val allLoggedInUserIds = userManager.getAllLoggedIn()
						val userId = allLoggedInUserIds.lastOrNull() ?: UserIdentifier.LOGGED_OUT
						val logEvent = ClientEventLog(EventName("", "", "locale_override", "", "set")).apply {
								count = allLoggedInUserIds.size
								locale(locale.toString())
						}
						eventReporter.report(userId, logEvent)
				}
				applyLocale(locale)
		}
}
