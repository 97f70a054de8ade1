/*
 * Puts a layout modifier in front of an inner node wrapper, routing intrinsic size queries,
 * measurement and alignment-line lookups through the modifier. Intrinsic queries read the modifier
 * through a state object that onModifierChanged keeps current, while measure calls the modifier
 * property directly and stores its result as placeable. Drawing delegates to the wrapped node, and
 * when the owner's showLayoutBounds flag is set a black stroke outline is drawn on top.
 */
package unnamed

class LayoutBoundsModifier(wrapped: LayoutNodeWrapper, modifier: LayoutModifier) :
    DelegatingNode<LayoutModifier>(wrapped, modifier) {
    
    private var modifierState: MutableState<LayoutModifier>? = null

    // State holding the modifier, created on first use and kept in sync in onModifierChanged
    private val currentModifier: LayoutModifier
        get() {
            if (modifierState == null) {
                modifierState = mutableStateOf(modifier)
            }
            return modifierState!!.value
        }
    
    override fun onModifierChanged() {
        super.onModifierChanged()
        if (modifierState != null) {
            modifierState!!.value = modifier
        }
    }
    
    override fun minIntrinsicWidth(height: Int): Int {
        return currentModifier.minIntrinsicWidth(measureScope, wrapped, height)
    }
    
    override fun maxIntrinsicWidth(height: Int): Int {
        return currentModifier.maxIntrinsicWidth(measureScope, wrapped, height)
    }
    
    override fun minIntrinsicHeight(width: Int): Int {
        return currentModifier.minIntrinsicHeight(measureScope, wrapped, width)
    }
    
    override fun maxIntrinsicHeight(width: Int): Int {
        return currentModifier.maxIntrinsicHeight(measureScope, wrapped, width)
    }
    
    override fun measure(constraints: Long): BasePlaceable {
        // Records the incoming constraints on this wrapper before the modifier measures the
        // wrapped node.
        LayoutNodeWrapper.setConstraints(this, constraints)
        val measured = modifier.measure(measureScope, wrapped, constraints)
        
        placeable = measured
        val layer = layer
        // Only a wrapper that has a layer resizes it; the wrapper itself is returned, and the
        // modifier's result is reached through placeable.
        if (layer != null) {
            layer.resize(LayoutNodeWrapper.layerSize(this))
        }
        return this
    }
    
    override fun calculateAlignmentLine(alignmentLine: ValueMerger): Int {
        // A value already held by the alignment-lines holder wins; a key mapped to null falls back
        // to Int.MIN_VALUE, the not-found marker.
        if (alignmentLinesHolder().lines().containsKey(alignmentLine)) {
            return alignmentLinesHolder().lines().get(alignmentLine) ?: Int.MIN_VALUE
        }
        val position = wrapped.getAlignmentLinePosition(alignmentLine)
        // An absent line from the wrapped node is passed on as Int.MIN_VALUE unchanged rather than
        // offset.
        if (position == Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        // measuring is true only for the duration of the measureAt call and is reset as soon as it
        // returns.
        measuring = true
        measureAt(measuredSize, positionY, zIndex).also {
            measuring = false
        }
        // The wrapped node's position is offset by a value derived from its measured size,
        // horizontal for a HorizontalAlignmentLine and vertical otherwise: position 10 with a
        // derived value of 40 gives 50.
        return position + (if (alignmentLine is HorizontalAlignmentLine) {
            DimensResult.horizontal(
                wrapped.measuredSize
                )
        } else {
            DimensResult.vertical(
               wrapped.measuredSize
                )
        })
    }
    
    override fun drawContent(canvas: Canvas2) {
        // Content is drawn first so the bounds outline lies over it.
        wrapped.draw(canvas)
        if (layoutNode().requireOwner().showLayoutBounds) {
            drawRect(canvas, layoutBoundsPaint)
        }
    }
    
    companion object {
        /**
         * One paint shared by all instances, stroked rather than filled so bounds appear as an
         * outline.
         */
        private val layoutBoundsPaint = PaintFactory.create().apply {
            color = Color2.Companion.black()
            strokeWidth = 1f
            style = PaintStyle.Companion.stroke()
        }
    }
}
