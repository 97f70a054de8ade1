/*
 * Extension helpers on ClippingState. Toggling switches clipping on or off for clippable states
 * and leaves NOT_CLIPPABLE unchanged.
 */
package unnamed

fun ClippingState.isClippable(): Boolean {
    return this != ClippingState.NOT_CLIPPABLE
}

fun ClippingState.isClippableWithClippingOn(): Boolean {
    return this == ClippingState.CLIPPABLE_WITH_CLIPPING_ON
}

fun ClippingState.toggleClippingMode() = when {
    !isClippable() -> ClippingState.NOT_CLIPPABLE
    isClippableWithClippingOn() -> ClippingState.CLIPPABLE_WITH_CLIPPING_OFF
    else -> ClippingState.CLIPPABLE_WITH_CLIPPING_ON
}
