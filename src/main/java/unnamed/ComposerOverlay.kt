/*
 * Writes each overlay variant as an integer tag (1 image, 2 text, 3 video) followed by its fields,
 * and reads it back by switching on that tag. Field order per tag must match between write and
 * read, so a change to one side needs the same change on the other.
 */
package unnamed

import java.io.File
import java.net.URL

sealed interface ComposerOverlay {
    class Serializer : ObjectSerializer2<ComposerOverlay>() {
        override fun write(output: Output<out Output<*>>, overlays: ComposerOverlay) {
            when (overlays) {
                is ComposerOverlayImage -> {
                    output.writeInt(1)
                    output.writeString(overlays.imageURL.toString())
                    output.writeObject(overlays.transform, ComposerTransform.Serializer)
                }

                is ComposerOverlayText -> {
                    output.writeInt(2)
                    // A null file writes a null path, which read turns back into a null file.
                    output.writeString(overlays.file?.path)
                }

                is ComposerOverlayVideo -> {
                    output.writeInt(3)
                    output.writeObject(overlays, ComposerOverlayVideo.ComposerOverlayVideoSerializer)
                }
            }
        }

        override fun read(input: Input, versionNumber: Int): ComposerOverlay {
            return when (val type = input.readInt()) {
                1 -> ComposerOverlayImage(
                    imageURL = URL(input.readNotNullString()),
                    transform = input.readNotNullObject(ComposerTransform.Serializer),
                )

                2 -> ComposerOverlayText(
                    file = input.readString()?.let { File(it) },
                )

                // Tag 3 carries a nested object whose fields the video serializer owns.
                3 -> input.readObject(ComposerOverlayVideo.ComposerOverlayVideoSerializer)

                else -> throw Exception("Invalid FleetComposerOverlay type: $type")
            }
        }

        companion object
    }

    companion object {
        @JvmField
        val SERIALIZER = Serializer()
    }
}
