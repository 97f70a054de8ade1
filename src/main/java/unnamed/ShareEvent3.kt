/*
 * Records a share target's identifier with a timestamp that defaults to the current clock time,
 * and serializes it as the identifier followed by a long.
 */
package unnamed

data class ShareEvent3(
    val shareTargetItemIdentifier: Identifier,
    val timeStamp: Long = Clock3.currentTimeMillis()
) {

    override fun toString(): String =
        "ShareEvent(shareTargetItemIdentifier=$shareTargetItemIdentifier, timeStamp=$timeStamp)"

    object EventSerializer : ObjectSerializer2<ShareEvent3>() {
        override fun write(output: Output<*>, shareEvent: ShareEvent3) {
            output.writeObject(
                shareEvent.shareTargetItemIdentifier,
                Identifier.IdentifierSerializer
            )
            output.writeLong(shareEvent.timeStamp)
        }
        /**
         * Reads the fields in the same order that write emits them, so changing either order
         * breaks stored data.
         */
        override fun read(input: Input, versionNumber: Int): ShareEvent3 {
            val ShareTargetItemIdentifier = input.readNotNullObject(Identifier.IdentifierSerializer)
            val timeStamp = input.readLong()
            return ShareEvent3(ShareTargetItemIdentifier, timeStamp)
        }
    }
}
