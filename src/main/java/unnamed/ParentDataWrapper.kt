/*
 * Reports parent data by passing the wrapped wrapper's parent data through the modifier's
 * modifyParentData with the node's measure scope.
 */
package unnamed

class ParentDataWrapper(
    wrapped: LayoutNodeWrapper,
    parentDataModifier: ParentDataModifier,
) : DelegatingLayoutNodeWrapper<ParentDataModifier>(
    wrapped,
    parentDataModifier
) {
    override fun getParentData(): Any? =
        getModifier().modifyParentData(
            getLayoutNode().getMeasureScope(),
            getWrapped().getParentData()
        )
}
