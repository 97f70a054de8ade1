/*
 * Provides a per-broadcast stream of sync events for a given timecode, plus a shared no-op
 * instance whose stream completes immediately without emitting.
 */
package unnamed

import io.reactivex.Observable

interface BroadcastTimecodeSource {

    fun observeSyncEvents(broadcastId: String, timecode: Int): Observable<NoValue>

    companion object {
        private val noOp: BroadcastTimecodeSource = object : BroadcastTimecodeSource {
            override fun observeSyncEvents(broadcastId: String, timecode: Int): Observable<NoValue> {
                // An empty observable completes at once, so subscribers receive no sync events.
                return Observable.empty<NoValue>()
            }
        }

        fun getNoOp(): BroadcastTimecodeSource = noOp
    }
}
