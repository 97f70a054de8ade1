package unnamed

import java.io.IOException

/**
 * Current format is version 2. Older versions are still read.
 */
object EntrySerializer2 : ObjectSerializer<UpdateConversationNameEntry>(2) {

    @Throws(IOException::class)
    override fun deserialize(input: ObjectInput2, versionNumber: Int): UpdateConversationNameEntry {
        val id = input.readLong()
        val participantId = input.readNotNullString()
        val sortIndex = input.readLong()
        val timestamp = input.readLong()

        // Versions 0 and 1 have one extra value here.
        if (versionNumber < 2) {
            // older versions wrote an extra value before the name
            input.skipValue()
        }

        val entry = UpdateConversationNameEntry(
                id = id,
                participantId = participantId,
                sortIndex = sortIndex,
                timestamp = timestamp,
                name = input.readNotNullString())

        // Only version 0 has this long, after the name. So version 0 skips two values, version 1
        // skips one, and version 2 skips none.
        if (versionNumber < 1) {
            // older versions wrote a trailing long
            input.readLong()
        }

        return entry
    }

    /**
     * Writes the version 2 layout in the order it is read: long, string, long, long, string.
     */
    @Throws(IOException::class)
    override fun serialize(output: ObjectOutput2<*>, entry: UpdateConversationNameEntry) {
        output.writeLong(entry.timestamp)
                .writeString(entry.key)
                .writeLong(entry.sortIndex)
                .writeLong(entry.createdAt)
                .writeString(entry.data)
    }
}
