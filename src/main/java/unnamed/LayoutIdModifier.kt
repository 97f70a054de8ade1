/*
 * Layout-id modifier that replaces any incoming parent data with itself; two instances are equal,
 * and hash alike, exactly when their layoutId values are equal.
 */
package unnamed

private class LayoutIdModifier(
    override val layoutId: Any,
    inspectorInfo: InspectorInfo.() -> Unit
) : ParentDataModifier, LayoutIdParentData, InspectorValueInfo(inspectorInfo) {
    override fun Density.modifyParentData(parentData: Any?): Any {
        return this@LayoutIdModifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LayoutIdModifier) return false

        return layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    override fun toString(): String =
        "LayoutId(id=$layoutId)"
}
