/*
 * Builds a Long with the width in the high 32 bits and the height masked into the low 32 bits.
 */
package unnamed

fun packSize(width: Int, height: Int): Long {
    val widthL = width.toLong() shl 32
    val heightL = height.toLong() and 0xFFFFFFFFL

    return IntSize.c(widthL or heightL)
}

fun Long.toOffset(): Long {
    return Offset2.a(IntSize.g(this), IntSize.f(this))
}
