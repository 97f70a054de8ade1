/*
 * Contract for anything that can be told to refresh itself.
 */
package unnamed

interface Refreshable {
    fun onRefresh()
}
