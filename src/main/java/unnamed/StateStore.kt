/*
 * Contract for SidebarItem states: the list, the current and default item, selection by index and
 * a SurfaceState callback.
 */
package unnamed

interface StateStore {

    fun getStates(): List<SidebarItem>

    fun getState(): SidebarItem

    fun setSelectedIndex(index: Int)

    fun setCallback(callback: SurfaceState)

    fun getDefaultState(): SidebarItem

    companion object
}
