package unnamed

/**
 * A type of [ContextAwareElement] that can receive and handle input events
 */
interface InputElement : ContextAwareElement {
    /**
     * Process an incoming [PointerEvent]
     */
    fun handleEvent(event: PointerEvent)
}
