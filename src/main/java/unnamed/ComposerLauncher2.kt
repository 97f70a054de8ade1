/*
 * Default helpers for opening the composer: a launcher from ComposerLaunchers, and a compose-bar
 * click listener that logs a click event and navigates to the composer prefilled with
 * provider-supplied text and selection. The prefill text and selection accessors return null by
 * default.
 */
package unnamed

import android.app.Activity
import javax.inject.Provider

interface ComposerLauncher2 {
    fun createComposerLauncher(activity: Activity): ComposerLauncher {
        return ComposerLaunchers.create(activity, false)
    }

    fun createPrefillAction(userEventReporter: Analytics, navigator: Navigator<*>, composerPrefillText: Provider<String>, composerSelection: Provider<IntArray>): ComposeBar.ClickListener {
        return ComposeBar.ClickListener {
            val reporter: Analytics = userEventReporter
            val targetNavigator: Navigator<*> = navigator

            reporter.report(ClientEventLog().setEventNamespace("", "", "compose_bar", "composebox", "click"))

            // The providers are read on each click, not when the listener is built, so the current
            // text and selection are used.
            ComposerActivityArgs().setComposerMode(1)
                    .setInitialText(composerPrefillText.get(), composerSelection.get())
                    .setOverridePrefilledContents(false)
                    .also { targetNavigator.navigateTo(it) }
        }
    }

    fun getPrefillText(): String? {
        return null
    }

    val selection: IntArray?
        get() {
            return null
        }
}
