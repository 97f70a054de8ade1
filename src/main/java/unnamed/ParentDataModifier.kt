package unnamed

/**
 * Interface for a [Modifier2.Element] that provides data for the parent of a layout.
 */
interface ParentDataModifier : Modifier2.Element {
    /**
     * Applies this modifier to the given [parentData].
     */
    fun UnitConverter.modifyParentData(parentData: Any?): Any?
}
