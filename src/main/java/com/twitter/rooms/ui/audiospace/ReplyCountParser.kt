/*
 * Callback that reads the reply_count extra from an event and stores it as spaceEntityReplyCount
 * through ReplyCountUpdate.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.GenericEvent

internal class ReplyCountParser constructor(val model: RoomAudioSpaceViewModel) : ((GenericEvent) -> Unit) {
    fun onReplyCountReceived(event: GenericEvent) {
        val count = event.getExtra("reply_count")
        // A missing extra leaves the state unchanged.
        if (count != null) {
            val replyCount = count.toInt()
            model.setState(ReplyCountUpdate(replyCount))
        }
    }

    override fun invoke(p1: GenericEvent) = onReplyCountReceived(p1)
}
