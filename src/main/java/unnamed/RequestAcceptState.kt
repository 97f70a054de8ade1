/*
 * Holds a guest item's request-accept status, which starts at waiting for acceptance, plus
 * countdown start and end values that stay null until set.
 */
package unnamed

import tv.periscope.model.chat.Message

class RequestAcceptState(message: Message, id: Long) : GuestItem(message, id) {
  var state: State = State.WAITING_FOR_REQUEST_ACCEPT
  var countdownStart: Long? = null
  var countdownEnd: Long? = null

  enum class State {
    WAITING_FOR_REQUEST_ACCEPT,
    REQUEST_ACCEPT_DISABLED,
    REQUEST_ACCEPTED,
    COUNTDOWN,
    REQUEST_CANCELED,
    ADDED,
    REMOVED
  }
}
