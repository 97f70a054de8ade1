/*
 * Pairs a nullable image request builder with a sticker flag and compares instances by both
 * fields.
 */
package unnamed

class ImageWithStickers(
    override val imageRequestBuilder: bsj.a?,
    val hasStickers: Boolean
) : ImageRequestHolder(imageRequestBuilder) {

    override fun equals(other: Any?): Boolean {
        return this === other || (
            other is ImageWithStickers &&
                imageRequestBuilder == other.imageRequestBuilder &&
                hasStickers == other.hasStickers
            )
    }

    override fun hashCode(): Int {
        // A null builder hashes to 0, so a null builder with stickers gives 31 * 0 + 1 = 1, and
        // the same builder without stickers gives 0.
        val result = if (imageRequestBuilder != null) imageRequestBuilder.hashCode() else 0
        return 31 * result + if (hasStickers) 1 else 0
    }

    override fun toString(): String {
        // The label reads Image, not the class name.
        return "Image(imageRequestBuilder=" + imageRequestBuilder +
            ", hasStickers=" + hasStickers + ")"
    }
}
