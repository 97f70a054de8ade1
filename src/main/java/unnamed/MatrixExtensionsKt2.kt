/*
 * Reports whether the first 16 floats, read as a 4x4 matrix, exactly equal the identity.
 */
package unnamed

fun FloatArray.isIdentity(): Boolean {
    for (row in 0 until 4) {
        for (column in 0 until 4) {
            if (this[row * 4 + column] != if (row == column) 1.0f else 0.0f) {
                return false
            }
        }
    }

    return true
}
