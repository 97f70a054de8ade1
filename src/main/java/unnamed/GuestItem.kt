package unnamed

import tv.periscope.model.chat.Message

/**
 * A row of the chat or guest list: the chat message it shows and the row's id.
 */
open class GuestItem(@JvmField val message: Message, @JvmField val id: Long)
