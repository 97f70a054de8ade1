package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.geometry.Offset

/**
 * Packs x into the high and y into the low 32 bits.
 */
fun IntOffset(x: Int, y: Int): IntOffset = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))

/**
 * Subtracts an IntOffset from this Offset
 * @return resulting Offset
 */
operator fun Offset.minus(offset: IntOffset): Offset =
    Offset(x - offset.x, y - offset.y)

/**
 * Adds an IntOffset to this Offset
 * @return resulting Offset
 */
operator fun Offset.plus(offset: IntOffset): Offset =
    Offset(x + offset.x, y + offset.y)
