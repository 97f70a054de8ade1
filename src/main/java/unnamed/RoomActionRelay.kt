/*
 * Relays room actions through a PublishSubject: subscribers receive only actions dispatched after
 * they subscribe, and nothing is replayed to late subscribers.
 */
package unnamed

import com.twitter.rooms.subsystem.api.models.RoomViewType
import io.reactivex.subjects.PublishSubject

class RoomActionRelay {
    private val actions = PublishSubject.create<Action>()

    val stream: io.reactivex.Observable<Action>
        get() = actions

    fun dispatch(action: Action) {
        actions.onNext(action)
    }

    sealed class Action {
        data class NavigateTo(val roomViewType: RoomViewType): Action()
        data class ScheduleSpace(val description: String, val isSpaceRecording: Boolean): Action()
    }
}
