/*
 * Holds a fleet media overlay's optional text tags, sticker strings and bounding boxes, and
 * converts them to and from a stream through the object exposed as SERIALIZER. readObject and
 * writeObject handle the three lists in the same fixed order, so each read mirrors a write.
 */
package unnamed

import java.io.IOException

data class MediaOverlay(
    val textTags: List<String>?,
    val stickers: List<String>?,
    val boundingBoxes: List<FleetMediaBoundingBox>?
) {

    companion object {
        @JvmField
        val SERIALIZER = MediaOverlaySerializer
    }

    object MediaOverlaySerializer : ObjectSerializer<MediaOverlay>() {
        /**
         * The order must match writeObject: text tags, stickers, then bounding boxes. The first
         * two share one list serializer, so swapping them here would silently exchange the lists
         * instead of failing.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readObject(input: ObjectInput2, versionNumber: Int): MediaOverlay {
            val stringSerializer = ClassRefs.STRING
            return MediaOverlay(
                input.read(CollectionSerializers.listSerializer(stringSerializer)),
                input.read(CollectionSerializers.listSerializer(stringSerializer)),
                input.read(CollectionSerializers.listSerializer(FleetMediaBoundingBox.serializer))
            )
        }

        /**
         * Nullable lists are passed straight through, so the list serializer decides how a missing
         * list is written.
         */
        @Throws(IOException::class)
        override fun writeObject(output: ObjectOutput2<out ObjectOutput2<*>>, mediaOverlay: MediaOverlay) {
            val stringSerializer = ClassRefs.STRING
            output.write(mediaOverlay.textTags, CollectionSerializers.listSerializer(stringSerializer))
            output.write(mediaOverlay.stickers, CollectionSerializers.listSerializer(stringSerializer))
            output.write(mediaOverlay.boundingBoxes, CollectionSerializers.listSerializer(FleetMediaBoundingBox.serializer))
        }
    }
}
