package unnamed

/**
 * The gesture timings and touch slop that pointer input reads: the double-tap timeout
 * (startInset), the shortest gap between two taps of a double tap (endInset), the long-press
 * timeout (topInset), all in milliseconds, and the touch slop in pixels (cornerRadius).
 */
interface SizedLayoutProvider {
    val startInset: Long
    val endInset: Long
    val topInset: Long
    val cornerRadius: Float
}
