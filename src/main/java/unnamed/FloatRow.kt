package unnamed

/**
 * One row of a [FloatMatrix]: a fixed number of float entries, all 0 at first.
 */
internal class FloatRow(cols: Int) {
    private val values = FloatArray(cols)

    fun getValue(col: Int): Float = values[col]

    fun setValue(col: Int, value: Float) {
        values[col] = value
    }
}
