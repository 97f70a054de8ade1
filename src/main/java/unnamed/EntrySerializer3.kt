package unnamed

object EntrySerializer3 : ObjectSerializer2<TimestampEntry>() {
    /**
     * Write order must match deserialize exactly: timestamp, key, sortIndex, data. versionNumber
     * is not consulted.
     */
    override fun serialize(output: Output<*>, entry: TimestampEntry) {
        output.writeLong(entry.timestamp)
            .writeNotNullString(entry.key)
            .writeLong(entry.sortIndex)
            .writeNotNullString(entry.data)
    }

    override fun deserialize(input: Input, versionNumber: Int): TimestampEntry =
        TimestampEntry(
            timestamp = input.readLong(),
            key = input.readNotNullString(),
            sortIndex = input.readLong(),
            data = input.readNotNullString()
        )
}
