/*
 * Logs one of three scribe events for a given sku through the default scribe controller, which is
 * looked up again on every call.
 */
package unnamed

class ScribeLogger() {

    fun logFirst(sku: Long) {
        val controller = ScribeController.getDefault()
        UndoEventScribe.logEvent(ScribeEvents.firstEventName(), sku, controller)
    }

    fun logSecond(sku: Long) {
        val controller = ScribeController.getDefault()
        UndoEventScribe.logEvent(ScribeEvents.secondEventName(), sku, controller)
    }

    fun logThird(sku: Long) {
        val controller = ScribeController.getDefault()
        UndoEventScribe.logEvent(ScribeEvents.thirdEventName(), sku, controller)
    }
}
