/*
 * Keeps a display size fitted to the current aspect ratio inside the bounds from the safe-area
 * calculator. Callers set the ratio directly or through sizeFor, which derives it from a data
 * source. The ratio and size are stored, so size reflects the last ratio set until another call
 * changes it.
 */
package unnamed

class AspectRatioProvider(
    private val globalDisplayBoundsProvider: SafeAreaCalculator,
    private val broadcastCache: KeyValueStore2
) : DisplaySizeProvider {

    /**
     * Starts at 16:9 (16 / 9 ≈ 1.7777778) until a data source or caller sets another ratio.
     */
    private var currentAspectRatio = 1.7777778f
    private var currentSize = DisplaySize(DisplayBounds.fitToAspectRatio(currentAspectRatio, globalDisplayBoundsProvider))

    override val size: DisplaySize get() = currentSize

    fun getAspectRatio() = currentAspectRatio

    override fun refresh() {
        // Reuses the stored ratio, so only a change in the calculator's bounds can alter the
        // result.
        currentSize = DisplaySize(DisplayBounds.fitToAspectRatio(currentAspectRatio, globalDisplayBoundsProvider))
    }

    override fun sizeFor(dataSource: TopicsEntity) =
        when (dataSource) {
            is AutoPlayMediaItem -> {
                // For auto-play items the ratio is bitrate over follower count from the cached
                // broadcast, e.g. 1920 and 1080 give about 1.78.
                AutoPlayMediaItem.getBroadcast(broadcastCache, dataSource).let { tweet ->
                    updateAspectRatio(tweet.bitrate.toFloat() / tweet.followerCount)
                }
            }

            else -> {
                updateAspectRatio(dataSource.aspectRatio)
            }
        }

    fun updateAspectRatio(aspectRatio: Float): DisplaySize {
        currentAspectRatio = aspectRatio
        currentSize = DisplaySize(DisplayBounds.fitToAspectRatio(currentAspectRatio, globalDisplayBoundsProvider))
        return currentSize
    }
}
