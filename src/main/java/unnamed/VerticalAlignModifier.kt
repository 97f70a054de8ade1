/*
 * Sets a column child's vertical alignment through parent data. Equality and hash use only the
 * alignment.
 */
package unnamed

class VerticalAlignModifier(
    val vertical: IntAlignment,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    override fun UnitConverter.modifyParentData(parentData: Any?): ColumnParentData {
        // A ColumnParentData passed in is changed in place and returned; any other value, or null,
        // gets a new instance.
        return ((parentData as? ColumnParentData) ?: ColumnParentData()).also {
            it.alignment = Alignment.vertical(vertical)
        }
    }

    /**
     * The inspector info is ignored, so two modifiers with equal alignments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? VerticalAlignModifier ?: return false

        return vertical == otherModifier.vertical
    }

    override fun hashCode(): Int {
        return vertical.hashCode()
    }

    override fun toString(): String =
        "VerticalAlignModifier(vertical=$vertical)"
}
