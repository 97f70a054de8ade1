/*
 * Writes a TimestampEntry as id, conversationId, date and data, then reads them back in that same
 * order; the version number is ignored, and both strings use the not-null read and write calls.
 */
package unnamed

object EntrySerializer3 : ObjectSerializer2<TimestampEntry>() {
    override fun serialize(output: Output<*>, entry: TimestampEntry) {
        output.writeLong(entry.id)
            .writeNotNullString(entry.conversationId)
            .writeLong(entry.date)
            .writeNotNullString(entry.data)
    }

    override fun deserialize(input: Input, versionNumber: Int): TimestampEntry =
        TimestampEntry(
            id = input.readLong(),
            conversationId = input.readNotNullString(),
            date = input.readLong(),
            data = input.readNotNullString()
        )
}
