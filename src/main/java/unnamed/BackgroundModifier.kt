/*
 * Adds a background fill of the given color and shape to this modifier chain, building inspector
 * details for tooling only when debug inspector info is enabled.
 */
package unnamed

fun Modifier.background(color: Color, shape: Shape = RectangleShape) =
    this.then(
        BackgroundElement(
            color = color,
            shape = shape,
            inspectorInfo =
                if (isDebugInspectorInfoEnabled()) {
                    { info: InspectorInfo ->
                        info.name = "background"
                        info.value = color
                        info.properties["color"] = color
                        info.properties["shape"] = shape
                    }
                } else {
                    noOpInspectorInfo()
                }
        )
    )
