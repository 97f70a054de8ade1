/*
 * Holds target ids, a timestamp and a slot count, and DetailsSerializer writes and reads them in
 * one fixed order: the id list, then a 64-bit timestamp, then a 32-bit slot count.
 */
package unnamed

public data class NotificationSmartActionDetails(
    @JvmField val targetIds: List<String>,
    @JvmField val timeStamp: Long,
    @JvmField val maxSlots: Int
) {

    public companion object {
        public val SERIALIZER: Serializer2<NotificationSmartActionDetails> = DetailsSerializer
    }

    public object DetailsSerializer : ObjectSerializer<NotificationSmartActionDetails>() {

        override fun read(input: Input, versionNumber: Int): NotificationSmartActionDetails {
            // Reads must follow the same order as write below, or later fields are decoded from
            // the wrong bytes.
            val userIds = input.readList(CollectionSerializers.listSerializer(DisplayTypeSerializer.instance))
            val timeStamp = input.readI64()
            val maxSlots = input.readI32()

            // A null list from the input becomes an empty list, so targetIds is never null after
            // reading.
            return NotificationSmartActionDetails(
                userIds?.toMutableList() ?: emptyList(),
                timeStamp,
                maxSlots
            )
        }

        override fun write(output: Output<*>, smartActionDetails: NotificationSmartActionDetails) {
            output.writeList(smartActionDetails.targetIds, CollectionSerializers.listSerializer(DisplayTypeSerializer.instance))
                .writeI64(smartActionDetails.timeStamp)
                .writeI32(smartActionDetails.maxSlots)
        }
    }
}
