/*
 * Declares a listener with one callback per event type and exposes each callback as a
 * receiver-typed function value, so a caller can hold a dispatcher and invoke it on any
 * DmEventListener.
 */
package unnamed

interface DmEventListener {
    fun onPrimaryEvent(event: UnitConverter)
    fun onSecondaryEvent(event: SecondaryEvent)
    fun onTertiaryEvent(event: MeasurePolicy2)
    fun onQuaternaryEvent(event: Modifier2)
    fun onQuinaryEvent(event: SizedLayoutProvider)

    companion object {
        val serializer: () -> DmEventListener = RootNode.Companion.create()
        // Each dispatcher only forwards its argument to the matching method, e.g.
        // primaryEventDispatcher(listener, e) calls listener.onPrimaryEvent(e).
        val primaryEventDispatcher: DmEventListener.(UnitConverter) -> Unit = {
            onPrimaryEvent(it)
        }
        val secondaryEventDispatcher: DmEventListener.(SecondaryEvent) -> Unit = {
            onSecondaryEvent(it)
        }
        val tertiaryEventDispatcher: DmEventListener.(MeasurePolicy2) -> Unit = {
            onTertiaryEvent(it)
        }
        val quaternaryEventDispatcher: DmEventListener.(Modifier2) -> Unit = {
            onQuaternaryEvent(it)
        }
        val quinaryEventDispatcher: DmEventListener.(SizedLayoutProvider) -> Unit = {
            onQuinaryEvent(it)
        }
    }
}
