/*
 * Holds a mute flag and an optional media source. Its serializer writes the boolean and then the
 * string, and reads them back in that same order, ignoring the version number.
 */
package unnamed

data class MediaProperties(val isMuted: Boolean, val mediaSource: String?) {
    object MediaPropertiesSerializer : ObjectSerializer2<MediaProperties>() {
        override fun serializeObject(output: Output<out Output<*>>, mediaProperties: MediaProperties) {
            output.writeBoolean(mediaProperties.isMuted)
            output.writeString(mediaProperties.mediaSource)
        }

        override fun deserializeObject(input: Input, versionNumber: Int): MediaProperties {
            return MediaProperties(input.readBoolean(), input.readString())
        }
    }

    companion object {
        @JvmField
        val SERIALIZER = MediaPropertiesSerializer
    }
}
