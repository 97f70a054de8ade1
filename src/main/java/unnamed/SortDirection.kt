/*
 * Three sort directions, each carrying an integer: 0, 1, -1.
 */
package unnamed

sealed class SortDirection(private val ordinal: Int) {
    object None : SortDirection(0)
    object Ascending : SortDirection(1)
    object Descending : SortDirection(-1)
}
