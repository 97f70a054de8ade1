/*
 * Declares a handler for intents of type I, which is bounded by EmptyMarker7.
 */
package unnamed

interface IntentHandler2<I : EmptyMarker7> {
    fun handleIntent(intent: I)
}
