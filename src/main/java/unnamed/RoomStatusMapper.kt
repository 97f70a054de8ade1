/*
 * Maps each room state emission to SpeakerState: IsSpeaker carrying the space title while the
 * speaker is in the room, otherwise Empty.
 */
package unnamed

import android.content.Context
import com.twitter.rooms.manager.RoomStateManager

class RoomStatusMapper(
    private val applicationContext: Context,
    private val roomStateManager: RoomStateManager
) : RoomStatusSource {

    override fun getStatus(): io.reactivex.Observable<SpeakerState> =
        roomStateManager.stateObservable(RoomObjectGraph::isSpeakerInRoom)
            .map { it.mapToStatus() }

    private fun RoomObjectGraph.mapToStatus(): SpeakerState =
        if (isSpeakerInRoom) {
            // The title is resolved again with the application resources on every emission that
            // maps to IsSpeaker.
            val roomTitle = RoomTitleHelper.getSpaceTitle(this, applicationContext.resources)
            SpeakerState.IsSpeaker(roomTitle)
        } else {
            SpeakerState.Empty
        }
}
