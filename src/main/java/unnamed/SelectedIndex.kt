/*
 * Wraps an Int index; increment returns the next index as a plain Int.
 */
package unnamed

inline class SelectedIndex(val data: Int) {
    fun increment(): Int = data + 1

    fun unwrap(): Int = data
}
