/*
 * Holds one chat message and its broadcast event type. The display fields all start null and are
 * filled in after the object is built.
 */
package unnamed

import java.math.BigInteger
import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.Message

class ChatEventData(val message: Message, val eventType: BroadcastEventType) {

    var displayName: String? = null
    var text: String? = null
    var timestampMs: Long? = null
    /**
     * Private, so outside code can only write it, through setSequenceNumber.
     */
    private var sequenceNumber: Long? = null
    var sessionId: String? = null
    var userName: String? = null
    private var amount: BigInteger? = null
    var isBlocked: Boolean? = null

    fun setSequenceNumber(sequenceNumber: Long?) {
        this.sequenceNumber = sequenceNumber
    }

    fun setAmount(amount: BigInteger?) {
        this.amount = amount
    }
}
