package unnamed

/**
 * Selects how an image's display size is computed.
 */
enum class ImageSizeMode {

    /** Indicates that the image's natural size should be used. */
    NATURAL_SIZE,

    /** Indicates that the image should be cropped to fit a fixed size. */
    CROPPED_FIXED_SIZE,

    /** Indicates that the available width and aspect ratio of the image should be used. */
    ASPECT_FIXED_SIZE
}
