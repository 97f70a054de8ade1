/*
 * Callbacks for a broadcast's start, stop, id and streaming state; noOp ignores every call and
 * always reports not streaming.
 */
package unnamed

interface BroadcastCallbacks {

    fun isStreaming(): Boolean

    fun setBroadcastId(broadcastId: String)

    fun onStart()

    fun onStop()

    companion object {
        val noOp: BroadcastCallbacks = object : BroadcastCallbacks {
            override fun isStreaming() = false

            override fun setBroadcastId(broadcastId: String) {}

            override fun onStart() {}

            override fun onStop() {}
        }
    }
}
