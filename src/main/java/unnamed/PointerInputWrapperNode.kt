/*
 * Wraps a layout with a pointer input modifier and takes part in hit testing. At construction, and
 * again in setPointerNode, it registers itself through Z() as the layout coordinates, so each
 * newly set modifier is linked to this node too. hitTestChild passes hitTest the consumesPointer
 * value and a lambda. That lambda converts the pointer position into the wrapped layout's local
 * space and then recurses into the wrapped layout.
 */
package unnamed

class PointerInputWrapperNode(
    wrapped: LayoutWrapper,
    pointerInputModifier: PointerInputModifier
) : DelegatingWrapper<PointerInputModifier>(wrapped, pointerInputModifier) {

    init {
        pointerInputModifier.Z().setLayoutCoordinates(this)
    }

    override fun getPointerNode(): PointerInputModifier {
        return super.getPointerNode()
    }

    override fun setPointerNode(value: PointerInputModifier) {
        super.setPointerNode(value)
        value.Z().setLayoutCoordinates(this)
    }

    override fun hitTestChild(
        pointerPosition: Long,
        hitTestResult: HitResultList<PointerInputNode>,
        isTouchEvent: Boolean
    ) {
        hitTest(
            pointerPosition,
            hitTestResult,
            getPointerNode().Z().consumesPointer(),
            isTouchEvent,
            getPointerNode().Z()
        ) {
            hitTestAtPosition(
                pointerPosition = pointerPosition,
                hitTestResult = hitTestResult,
                isTouchEvent = isTouchEvent
            )
        }
    }

    private fun hitTestAtPosition(
        pointerPosition: Long,
        hitTestResult: HitResultList<PointerInputNode>,
        isTouchEvent: Boolean
    ) {
        val offset = getWrapped().toLocalPosition(pointerPosition)
        getWrapped().hitTestChild(offset, hitTestResult, isTouchEvent)
    }
}
