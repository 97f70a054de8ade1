/*
 * Appends an OnPositionedModifier with the given callback. When isEnabled() is true it adds
 * inspector info recording the name and callback; otherwise it uses noOpInspector.
 */
package unnamed

fun Modifier2.onGloballyPositioned(
    onGloballyPositioned: (LayoutCoordinates) -> Unit
) = this.then(
    OnPositionedModifier(
        onPositioned = onGloballyPositioned,
        inspectorInfo = if (isEnabled()) {
            {
                setName("onGloballyPositioned")
                getProperties().set("onGloballyPositioned", onGloballyPositioned)
            }
        } else {
            noOpInspector
        }
    )
)
