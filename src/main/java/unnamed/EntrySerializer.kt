/*
 * Reads and writes ConversationCreateEntry records at serializer version 1, as a long, a non-null
 * string and a long.
 */
package unnamed

import java.io.IOException

object EntrySerializer : ObjectSerializer2<ConversationCreateEntry>(1) {
    @Throws(IOException::class)
    override fun read(
        input: Input,
        versionNumber: Int
    ): ConversationCreateEntry {
        val timestamp:Long = input.readLong()
        val key:String =
            input.readNotNullString()
        val sortIndex:Long = input.readLong()
        // Data written below version 1 holds three more fields after these. They are read and
        // thrown away so the stream stays aligned.
        if (versionNumber < 1) {
            input.readLong()
            input.skipField()
            input.readLong()
        }
        return ConversationCreateEntry(timestamp, key, sortIndex)
    }

    @Throws(IOException::class)
    override fun write(
        output: Output<out Output<*>>,
        entry: ConversationCreateEntry
    ) {
        // The write order must match read: long, string, long.
        output
            .writeLong(entry.id)
            .writeNotNullString(entry.conversationId)
            .writeLong(entry.date)
    }
}
