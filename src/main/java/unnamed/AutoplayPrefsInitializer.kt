/*
 * Registers an app component named "autoplay-prefs" that, in the background phase, initializes
 * AutoplayPrefsV2 with the preferences supplied by AutoplayPrefsDependencies.
 */
package unnamed

import android.content.Context

/**
 * Initializes [AutoplayPrefsV2] in the background phase.
 */
class AutoplayPrefsInitializer : AppComponent<Void?> {
    override val name: String
        get() = "autoplay-prefs"

    override val phase: AppComponent.Phase
        get() = AppComponent.Phase.BACKGROUND

    override fun initialize(appContext: Context, release: Void?) {
        AutoplayPrefsV2.initialize(AutoplayPrefsDependencies.get().getPreferences())
    }
}
