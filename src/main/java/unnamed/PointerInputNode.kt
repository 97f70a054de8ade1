package unnamed

/**
 * Receives pointer events for the layout it is attached to.
 */
abstract class PointerInputNode {

    /**
     * Opt-in flag for subclasses; false unless overridden.
     */
    open val consumesPointer: Boolean
        get() = false

    /**
     * The coordinates of the layout this node is attached to, if any.
     */
    var layoutCoordinates: hll? = null

    /**
     * The size of [layoutCoordinates], or the zero size when there are none.
     */
    val size: udk
        get() = layoutCoordinates?.c() ?: udk.Companion.a()

    /**
     * Returns true if [layoutCoordinates] are present and attached.
     */
    val isAttached: Boolean
        get() = layoutCoordinates?.d() ?: false

    /**
     * Called with a [pointerEvent] for the given [pass].
     *
     * @param pointerEvent The event that has just occurred.
     * @param pass The pass that is currently being used to dispatch the event.
     * @param bounds The packed size of the layout.
     */
    abstract fun processPointerEvent(
        pointerEvent: wms,
        pass: yms,
        bounds: Long,
    )

    abstract fun onReset()
}
