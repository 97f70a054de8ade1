/*
 * Reads and writes UpdateConversationNameEntry records as a fixed sequence of longs and strings.
 * Fields are read by position, so the read order must match the order serialize writes. Reads
 * accept older layouts, but writes always use the version 2 layout.
 */
package unnamed

import java.io.IOException

object EntrySerializer2 : ObjectSerializer2<UpdateConversationNameEntry>(2) {

    @Throws(IOException::class)
    override fun deserialize(input: Input, versionNumber: Int): UpdateConversationNameEntry {
        val id = input.readLong()
        val participantId = input.readNotNullString()
        val sortIndex = input.readLong()
        val timestamp = input.readLong()

        if (versionNumber < 2) {
            // older versions wrote an extra value before the name
            input.skipField()
        }

        // For example, a version 0 record skips one field before the name and then reads a
        // trailing long below. A version 1 record only skips the field, and version 2 does
        // neither.
        val entry = UpdateConversationNameEntry(
                id = id,
                conversationId = participantId,
                date = sortIndex,
                senderId = timestamp,
                data = input.readNotNullString())

        if (versionNumber < 1) {
            // older versions wrote a trailing long
            input.readLong()
        }

        return entry
    }

    @Throws(IOException::class)
    override fun serialize(output: Output<*>, entry: UpdateConversationNameEntry) {
        output.writeLong(entry.id)
                .writeString(entry.conversationId)
                .writeLong(entry.date)
                .writeLong(entry.senderId)
                .writeString(entry.data)
    }
}
