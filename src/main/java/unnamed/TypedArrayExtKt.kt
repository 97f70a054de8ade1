/*
 * Reads an integer attribute, throwing IllegalArgumentException when it is absent instead of
 * returning 0.
 */
package unnamed

import android.content.res.TypedArray

private fun TypedArray.requireValue(index: Int) {
    require(hasValue(index)) { "Attribute not defined in set." }
}

fun TypedArray.requireInt(index: Int): Int {
    requireValue(index)
    return getInt(index, 0)
}
