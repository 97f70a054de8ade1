/*
 * Holds a sticker's full image, thumbnails, optional alt text, provider and animation flag, and
 * converts it to and from a stream through a nested serializer. serialize writes the five fields
 * in a fixed order and deserialize reads them back in that same order, so the two must change
 * together or later fields are misread. Reading returns null as soon as the full image, the
 * thumbnail list or the provider comes back null.
 */
package unnamed

data class StickerCoreImage(
    val fullImage: StickerImageInfo,
    val thumbnailImages: List<StickerImageInfo>,
    val altText: String?,
    val provider: StickerProvider,
    val isAnimated: Boolean
) : FleetSticker2 {

    object StickerCoreImageSerializer : ObjectSerializer2<StickerCoreImage>() {
        override fun getTypeName(): String {
            return StickerCoreImage::class.java.simpleName
        }

        /**
         * versionNumber is not consulted, so every stored version is read with the current field
         * layout.
         */
        override fun deserialize(input: Input, versionNumber: Int): StickerCoreImage? {
            val fullImage: StickerImageInfo = input.readObject(StickerImageInfo.StickerImageInfoSerializer) ?: return null
            val thumbnailImages: List<StickerImageInfo> = input.readObject(CollectionSerializers.listSerializer(StickerImageInfo.StickerImageInfoSerializer)) ?: return null
            // A null altText is kept as is and does not abort the read, unlike the object fields.
            val altText = input.readString()
            val provider: StickerProvider = input.readObject(StickerProvider.StickerProviderSerializer) ?: return null
            val isAnimated = input.readBoolean()

            return StickerCoreImage(fullImage, thumbnailImages, altText, provider, isAnimated)
        }

        override fun serialize(output: Output<*>, stickerCoreImage: StickerCoreImage) {
            output.writeObject(stickerCoreImage.fullImage, StickerImageInfo.StickerImageInfoSerializer)
            output.writeObject(stickerCoreImage.thumbnailImages, CollectionSerializers.listSerializer(StickerImageInfo.StickerImageInfoSerializer))
            output.writeString(stickerCoreImage.altText)
            output.writeObject(stickerCoreImage.provider, StickerProvider.StickerProviderSerializer)
            output.writeBoolean(stickerCoreImage.isAnimated)
        }
    }
}
