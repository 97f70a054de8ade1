package unnamed

/**
 * The size, in pixels, that video is captured or published at.
 */
abstract class VideoSize {
    abstract fun getWidth(): Int

    abstract fun getHeight(): Int
}
