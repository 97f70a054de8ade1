/*
 * Defines a broadcast player that plays, mutes, seeks and switches between the two BroadcastMode
 * values, exposing mode and item changes as RxJava Observables.
 */
package unnamed

import android.view.View

interface BroadcastPlayer {

    enum class BroadcastMode {
        BROADCAST,
        AT_TIMECODE
    }

    fun play()
    fun setMute(isMuted: Boolean)
    fun setStatus(status: String)
    fun seekTo(positionMs: Long)
    fun setMode(broadcastMode: BroadcastMode)
    fun release()

    fun modeEvents(): io.reactivex.Observable<BroadcastMode>
    fun itemEvents(): io.reactivex.Observable<VideoPlaybackControls>

    fun setItems(playbackControls: List<VideoPlaybackControls>)

    fun getView(): View?

    companion object
}
