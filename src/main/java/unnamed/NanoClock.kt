package unnamed

/**
 * A [Clock] that always returns high precision values of nanoseconds.
 */
internal object NanoClock : Clock() {

    /**
     * nanoTime only measures intervals; it is not wall-clock time.
     */
    override fun getTimestamp() = System.nanoTime()
}
