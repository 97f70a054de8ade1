package unnamed

import android.content.Context

/**
 * The app's language: [resetLocale] puts the app back on the device's language after a flow that showed
 * another (the onboarding flow's language step). The stored choice of language and its manager
 * (`LocaleOverrideManager`, which `LocaleManagerProvider` makes) are not in the build.
 */
class LocaleManager(private val context: Context) {
    fun resetLocale() = LocaleUtils.setLocale(context, LocaleUtils.getDeviceLocale())
}
