/*
 * Turns room state, observed through its connected and replay-playing properties, into display
 * text using mapToStatus.
 */
package unnamed

import com.twitter.rooms.manager.RoomStateManager
import io.reactivex.Observable

class StatusViewModelSource(
    private val roomStateManager: RoomStateManager
) : StatusSource<DisplayText> {

    override fun observeStatus(): Observable<DisplayText> {
        return roomStateManager
            .stateObservable(RoomState::isConnectedToRoom, RoomState::isReplayPlaying)
            .map { it.mapToStatus() }
    }
}
