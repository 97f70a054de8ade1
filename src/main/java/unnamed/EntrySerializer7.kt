/*
 * Reads and writes UpdateConversationAvatarEntry at serializer version 2. The read path also
 * accepts data from older versions. Writes always use the current layout, so the write order must
 * match the order readObject reads in.
 */
package unnamed

internal object EntrySerializer7 : ObjectSerializer2<UpdateConversationAvatarEntry>(2) {
    override fun readObject(input: Input, versionNumber: Int): UpdateConversationAvatarEntry {
        val timestamp = input.readLong()
        val key = input.readNotNullString()
        val sortIndex = input.readLong()
        val createdAt = input.readLong()
        // Older versions wrote extra fields that are read and dropped.
        if (versionNumber < 2) {
            input.skipUnused()
        }
        val originalInfo = input.readNotNullObject(OriginalInfo.SERIALIZER)
        // Version 0 data also holds a long after originalInfo, which is read and discarded. For
        // example, version 0 skips both this long and the unused fields, version 1 skips only the
        // fields, and version 2 skips neither.
        if (versionNumber < 1) {
            input.readLong()
        }
        return UpdateConversationAvatarEntry(timestamp, key, sortIndex, createdAt, originalInfo)
    }

    override fun writeObject(output: Output<out Output<*>>, entry: UpdateConversationAvatarEntry) {
        output.writeLong(entry.timestamp)
              .writeNotNullString(entry.key)
              .writeLong(entry.sortIndex)
              .writeLong(entry.createdAt)
              .writeNotNullObject(entry.data, OriginalInfo.SERIALIZER)
    }
}
