/*
 * Holds a grid of floats as one FloatRow per row, all created up front; each access picks the row
 * first, then hands the column to that row.
 */
package unnamed

internal class FloatMatrix(rows: Int, cols: Int) {
    private val rows: Array<FloatRow>

    init {
        val rowArray = Array(rows) { FloatRow(cols) }
        this.rows = rowArray
    }

    fun getValue(row: Int, col: Int): Float {
        return rows.get(row).getValue(col)
    }

    fun getRow(row: Int): FloatRow {
        return rows.get(row)
    }

    operator fun set(row: Int, col: Int, value: Float) {
        rows.get(row).setValue(col, value)
    }
}
