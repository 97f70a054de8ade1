/*
 * Builds a base-type serializer for overlays that dispatches image and video overlay classes to
 * their own serializers.
 */
package unnamed

interface BaseClassSerializers : ComposerOverlay {

    companion object {

        @JvmField
        val serializer: Serializer2<BaseClassSerializers> = DisplayTypeSerializer.getBaseClassSerializer(
            RegistryEntryFactory(ComposerOverlayImage::class.java, ComposerOverlayImage.Serializer),
            RegistryEntryFactory(ComposerOverlayVideo::class.java, ComposerOverlayVideo.Serializer)
        )

    }

}
