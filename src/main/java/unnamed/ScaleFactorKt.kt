/*
 * Computes scale factors between source and destination sizes packed into Long values and read
 * through PackedSize, dividing destination by source on each axis. containRatio takes the larger
 * axis ratio and coverRatio the smaller one.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

fun widthScale(
    srcSize: Long,
    dstSize: Long
): Float = widthRatio(srcSize, dstSize)

fun containScale(
    srcSize: Long,
    dstSize: Long
): Float = containRatio(srcSize, dstSize)

fun coverScale(
    srcSize: Long,
    dstSize: Long
): Float = coverRatio(srcSize, dstSize)

fun heightScale(
    srcSize: Long,
    dstSize: Long
): Float = heightRatio(srcSize, dstSize)

private fun widthRatio(srcSize: Long, dstSize: Long): Float {
    // This is Float division, so a zero source width yields infinity or NaN rather than an
    // exception.
    return PackedSize(dstSize).width / PackedSize(srcSize).width
}

private fun containRatio(srcSize: Long, dstSize: Long): Float {
    // For example, a 100x50 source and a 200x200 destination give max(4, 2) = 4, and coverRatio
    // gives min(4, 2) = 2.
    return max(heightRatio(srcSize, dstSize), widthRatio(srcSize, dstSize))
}

private fun coverRatio(srcSize: Long, dstSize: Long): Float {
    return min(heightRatio(srcSize, dstSize), widthRatio(srcSize, dstSize))
}

private fun heightRatio(srcSize: Long, dstSize: Long): Float {
    return PackedSize(dstSize).height / PackedSize(srcSize).height
}
