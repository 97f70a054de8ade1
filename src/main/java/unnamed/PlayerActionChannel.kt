/*
 * Sends player actions to subscribers through a single PublishSubject: sendAction pushes an action
 * into it, and getActions exposes it as an Observable.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PlayerActionChannel {
  /**
   * A PublishSubject keeps no history, so a subscriber only gets actions sent after it subscribes.
   */
  private val actions = PublishSubject.create<PlayerAction>()
  fun getActions(): Observable<PlayerAction>
  {
    return actions
  }
  fun sendAction(action: PlayerAction)
  {
    actions.onNext(action)
  }
  /**
   * Play, Pause and Error name the space they refer to, while MuteAction, ResetAction and
   * ClosePlayerAction carry no data.
   */
  sealed class PlayerAction {
    data class Play(val spaceId: String):PlayerAction()
    data class Pause(val spaceId: String):PlayerAction()
    object MuteAction:PlayerAction()
    data class Error(val spaceId: String):PlayerAction()
    data class SeekTo(
            val newPositionMs: Long,
            val wasSeeking: Boolean = false
    ):PlayerAction()
    object ResetAction:PlayerAction()
    data class ChangePlaybackSpeed(val newSpeed: Float): PlayerAction()
    object ClosePlayerAction : PlayerAction()
  }
}
