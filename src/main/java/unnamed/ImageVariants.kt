package unnamed

/**
 * An original image together with its variants.
 */
class ImageVariants(
    val originalImage: MediaVariant,

    private val imageVariants: List<MediaVariant>
)
