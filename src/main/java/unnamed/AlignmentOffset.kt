package unnamed

sealed class AlignmentOffset {

    /**
     * Given a [placeable], return the positioned offset of this alignment according to the alignment
     * rules.
     */
    abstract fun positionOf(placeable: BasePlaceable): Int

    /** An alignment that's based on the position of an alignment line, see [ValueMerger]. */
    data class AlignmentValue(private val alignmentLine: ValueMerger) : AlignmentOffset() {
        /**
         * The offset is whatever the placeable returns when indexed by this alignment line.
         */
        override fun positionOf(placeable: BasePlaceable) = placeable[alignmentLine]

        override fun toString() = "Value(alignmentLine=$alignmentLine)"
    }
}
