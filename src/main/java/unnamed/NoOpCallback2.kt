/*
 * A StateCallbacks in which both accept and decline do nothing.
 */
package unnamed

class NoOpCallback2 : StateCallbacks {
    override fun onAccept() {
        // no-op
    }

    override fun onDecline() {
        // no-op
    }
}
