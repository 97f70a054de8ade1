/*
 * Carries an image size mode, defaulting to natural size, and serializes it as the enum constant's
 * name without using the version number.
 */
package unnamed

data class NotificationMediaPreview(@JvmField val mediaSize: ImageSizeMode = ImageSizeMode.NATURAL_SIZE) {

    object Serializer : ObjectSerializer2<NotificationMediaPreview>() {
        override fun read(input: Input, versionNumber: Int): NotificationMediaPreview {
            // valueOf throws for a stored name that matches no constant.
            return NotificationMediaPreview(ImageSizeMode.valueOf(input.readNotNullString()))
        }

        override fun write(output: Output<*>, mediaPreview: NotificationMediaPreview) {
            output.writeString(mediaPreview.mediaSize.name)
        }
    }

    companion object {
        val serializer: Serializer2<NotificationMediaPreview> = Serializer
    }
}
