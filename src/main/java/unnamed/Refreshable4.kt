/*
 * An interface with one method, refresh, which takes no arguments and returns nothing.
 */
package unnamed

interface Refreshable4 {
    fun refresh()
}
