/*
 * Immutable pair of row and column counts read through accessor methods.
 */
package unnamed

class GridSize(private val rowCount: Int, private val columnCount: Int) {
    fun rows(): Int {
        return rowCount
    }

    fun columns(): Int {
        return columnCount
    }
}
