/*
 * Serializes Entry records (id, text, two long timestamps and metadata), and reads older layouts
 * by branching on the stored version number. The writer always emits the current layout, and the
 * reader skips or discards fields that only earlier versions had.
 */
package unnamed

import java.io.IOException

object EntrySerializer5 : ObjectSerializer2<Entry>(2) {
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readObject(input: Input, versionNumber: Int): Entry {
        // Below version 2 an extra field comes before the metadata and is skipped. Below version 1
        // a trailing long after the metadata is also read and thrown away.
        return Entry(
            input.readLong(),
            input.readNotNullString(),
            input.readLong(),
            input.readLong(),
            input.also { if (versionNumber < 2) it.skip() }
                .readNotNullObject(MetadataSerializer)
                .also { if (versionNumber < 1) input.readLong() }
        )
    }

    @Throws(IOException::class)
    override fun writeObject(output: Output<*>, entry: Entry) {
        output.writeLong(entry.id)
            .writeString(entry.text)
            .writeLong(entry.createdAt)
            .writeLong(entry.updatedAt)
            .writeObject(entry.data, MetadataSerializer)
    }

    object MetadataSerializer : ObjectSerializer2<Entry.Metadata>(1) {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readObject(input: Input, versionNumber: Int): Entry.Metadata {
            val name = input.readString()
            // Version 0 stored each list directly. From version 1 each list may be null, and
            // orEmpty below turns a null list into an empty one. The read order (name, display
            // types, participants) matches the writer.
            val displayTypes = if (versionNumber < 1) {
                CollectionSerializers.readList(input, DisplayType.SERIALIZER)
            } else {
                input.readNullableObject(CollectionSerializers.listSerializer(DisplayType.SERIALIZER))
            }
            val participants = if (versionNumber < 1) {
                CollectionSerializers.readList(input, Participant.SERIALIZER)
            } else {
                input.readNullableObject(CollectionSerializers.listSerializer(Participant.SERIALIZER))
            }
            return Entry.Metadata(participants.orEmpty(), name, displayTypes.orEmpty())
        }

        @Throws(IOException::class)
        override fun writeObject(output: Output<*>, metaData: Entry.Metadata) {
            output.writeString(metaData.name)
            output.writeObject(metaData.displayTypes, CollectionSerializers.listSerializer(DisplayType.SERIALIZER))
            output.writeObject(metaData.participants, CollectionSerializers.listSerializer(Participant.SERIALIZER))
        }
    }
}
