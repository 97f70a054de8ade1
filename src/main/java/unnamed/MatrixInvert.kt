/*
 * Inverts a 4x4 float matrix by cofactor expansion. Twelve 2x2 determinants are taken from rows
 * 0–1 and rows 2–3. They give both the determinant and every adjugate entry, and each entry is
 * then multiplied by the reciprocal of the determinant.
 */
package unnamed

/**
 * Inverts this 4x4 matrix and writes the result into [other].
 *
 * @return `true` if the matrix could be inverted
 */
fun FloatArray.invertTo(other: FloatArray): Boolean {
    // Both arrays need at least 16 elements. Every input is copied into a local before any write,
    // so other may be the same array as this.
    val a00 = this[0]; val a01 = this[1]; val a02 = this[2]; val a03 = this[3]
    val a10 = this[4]; val a11 = this[5]; val a12 = this[6]; val a13 = this[7]
    val a20 = this[8]; val a21 = this[9]; val a22 = this[10]; val a23 = this[11]
    val a30 = this[12]; val a31 = this[13]; val a32 = this[14]; val a33 = this[15]

    // 2x2 sub-determinants
    val b0 = a00 * a11 - a01 * a10
    val b1 = a00 * a12 - a02 * a10
    val b2 = a00 * a13 - a03 * a10
    val b3 = a01 * a12 - a02 * a11
    val b4 = a01 * a13 - a03 * a11
    val b5 = a02 * a13 - a03 * a12
    // b6 to b11 repeat the pattern of b0 to b5 using rows 2 and 3.
    val b6 = a20 * a31 - a21 * a30
    val b7 = a20 * a32 - a22 * a30
    val b8 = a20 * a33 - a23 * a30
    val b9 = a21 * a32 - a22 * a31
    val b10 = a21 * a33 - a23 * a31
    val b11 = a22 * a33 - a23 * a32

    // Determinant
    val det = b0 * b11 - b1 * b10 + b2 * b9 + b3 * b8 - b4 * b7 + b5 * b6
    // Only an exact zero is rejected, and other is left untouched in that case. A nearly singular
    // matrix still passes and yields very large entries. For the identity, b0 = b11 = 1 and the
    // other terms are 0, so det = 1.
    if (det == 0f) return false

    val invDet = 1f / det

    // For the identity this gives (1·1 − 0 + 0)·1 = 1, and the inverse equals the input.
    other[0] = (a11 * b11 - a12 * b10 + a13 * b9) * invDet
    other[1] = (-a01 * b11 + a02 * b10 - a03 * b9) * invDet
    other[2] = (a31 * b5 - a32 * b4 + a33 * b3) * invDet
    other[3] = (-a21 * b5 + a22 * b4 - a23 * b3) * invDet

    other[4] = (-a10 * b11 + a12 * b8 - a13 * b7) * invDet
    other[5] = (a00 * b11 - a02 * b8 + a03 * b7) * invDet
    other[6] = (-a30 * b5 + a32 * b2 - a33 * b1) * invDet
    other[7] = (a20 * b5 - a22 * b2 + a23 * b1) * invDet

    other[8] = (a10 * b10 - a11 * b8 + a13 * b6) * invDet
    other[9] = (-a00 * b10 + a01 * b8 - a03 * b6) * invDet
    other[10] = (a30 * b4 - a31 * b2 + a33 * b0) * invDet
    other[11] = (-a20 * b4 + a21 * b2 - a23 * b0) * invDet

    other[12] = (-a10 * b9 + a11 * b7 - a12 * b6) * invDet
    other[13] = (a00 * b9 - a01 * b7 + a02 * b6) * invDet
    other[14] = (-a30 * b3 + a31 * b1 - a32 * b0) * invDet
    other[15] = (a20 * b3 - a21 * b1 + a22 * b0) * invDet

    return true
}
