/*
 * Attaches a layout id through a modifier and reads an id back from a node's parent data, giving
 * null for any other parent data.
 */
package unnamed

fun MeasurableNode.getLayoutId(): Any? = (parentData as? ValueSupplier3)?.get()

fun Modifier2.layoutId(layoutId: Any): Modifier2 = then(
    LayoutIdModifier(
        layoutId = layoutId,
        inspectorInfo = if (isEnabled()) {
            {
                name = "layoutId"
                value = layoutId
            }
        } else {
            getNoOpInspector()
        }
    )
)
