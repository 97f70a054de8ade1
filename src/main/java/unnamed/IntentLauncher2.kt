/*
 * Launcher contract for EmptyMarker7 intents; handleIntent does nothing unless overridden.
 */
package unnamed

interface IntentLauncher2<I : EmptyMarker7> : LauncherBase {

    fun handleIntent(intent: I) {
        // no-op
    }

    fun launchIntent(intent: I)
}
