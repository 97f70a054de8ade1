/*
 * Marker carrying an enabled flag; its label, pinned, hidden and default-state answers all come
 * from EventStateHelper, given this instance.
 */
package unnamed

class ToggleEnabled(val isEnabled: Boolean) : Marker5 {
    override fun getLabel(): String = EventStateHelper.getLabel(this)

    override fun isPinned(): Boolean = EventStateHelper.isPinned(this)

    override fun isHidden(): Boolean = EventStateHelper.isHidden(this)

    override fun getDefaultState(): SamplingRate = EventStateHelper.getDefaultState(this)
}
