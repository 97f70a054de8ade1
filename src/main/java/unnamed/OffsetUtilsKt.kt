/*
 * Packs float pairs into single Longs for Offset and Size, and interpolates Dp values.
 */
package unnamed

/**
 * The first float's bits fill the high 32 bits; the mask stops a negative second float's sign from
 * spreading into them.
 */
public inline fun packOffset(x: Float, y: Float): Offset =
    Offset((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFF))

public inline fun packSize(width: Float, height: Float): Size =
    Size((width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xFFFFFFFF))

public fun lerp(
    start: Dp,
    stop: Dp,
    fraction: Float
): Dp = Dp(lerp(start.value, stop.value, fraction))
