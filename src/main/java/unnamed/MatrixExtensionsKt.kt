package unnamed

import android.graphics.Matrix

// Loads the 2D part of a column-major 4x4 matrix into this 3x3 Matrix; the array is restored afterwards.
fun Matrix.setMatrixFromArray(matrix: FloatArray) {
    // Row 2 must be (0, 0, 1, 0) and column 2 zero apart from that 1, so z never mixes with x or
    // y; any other input makes require throw IllegalArgumentException.
    val hasValidPerspective = matrix[2] == 0.0f && matrix[6] == 0.0f && matrix[10] == 1.0f && matrix[14] == 0.0f
    val hasValidCornerTransform = matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[11] == 0.0f
    require(hasValidPerspective && hasValidCornerTransform) { "Android does not support arbitrary transforms" }
    val f = matrix[0]
    val f2 = matrix[1]
    val f3 = matrix[2]
    val f4 = matrix[3]
    val f5 = matrix[4]
    val f6 = matrix[5]
    val f7 = matrix[6]
    val f8 = matrix[7]
    val f9 = matrix[8]
    val f10 = matrix[12]
    val f11 = matrix[13]
    val f12 = matrix[15]

    // Packs the row-major 3x3 that setValues reads into the first nine slots, e.g. the first row
    // is indices 0, 4 and 12 (x scale, skew, translation).
    matrix[0] = f
    matrix[1] = f5
    matrix[2] = f10
    matrix[3] = f2
    matrix[4] = f6
    matrix[5] = f11
    matrix[6] = f4
    matrix[7] = f8
    matrix[8] = f12
    setValues(matrix)

    // Puts the nine borrowed slots back, so the caller's array ends up unchanged.
    matrix[0] = f
    matrix[1] = f2
    matrix[2] = f3
    matrix[3] = f4
    matrix[4] = f5
    matrix[5] = f6
    matrix[6] = f7
    matrix[7] = f8
    matrix[8] = f9
}

// Writes the 3x3 values of the given Matrix into this array as a column-major 4x4 matrix.
fun FloatArray.getValuesAs4x4(matrix: Matrix) {
    // getValues fills the first nine slots row-major; they are then spread to column-major 4x4
    // positions, e.g. translations at 2 and 5 move to 12 and 13. The array needs at least 16
    // elements.
    matrix.getValues(this)
    val f = this[0]
    val f2 = this[1]
    val f3 = this[2]
    val f4 = this[3]
    val f5 = this[4]
    val f6 = this[5]
    val f7 = this[6]
    val f8 = this[7]
    val f9 = this[8]
    this[0] = f
    this[1] = f4
    this[2] = 0.0f
    this[3] = f7
    this[4] = f2
    this[5] = f5
    this[6] = 0.0f
    this[7] = f8
    this[8] = 0.0f
    this[9] = 0.0f
    this[10] = 1.0f
    this[11] = 0.0f
    this[12] = f3
    this[13] = f6
    this[14] = 0.0f
    this[15] = f9
}
