package unnamed

/**
 * Returns the shifted [IndexRange] after a range is deleted
 *
 * @param[target] The range to be shifted
 * @param[deleted] The range that will be deleted
 */
fun deleteRange(target: IndexRange, deleted: IndexRange): IndexRange {
    var outStart = target.start()
    var outEnd = target.end()

    // Overlap and containment come from IndexRange. The examples below treat ranges as [start,
    // end).
    if (deleted.overlaps(target)) {
        // Range deleted overlaps
        if (deleted.contains(target)) {
            // range deleted completely envelops target. Set range to deleted start
            outStart = deleted.start()
            // The target collapses to an empty range at the start of the deleted range.
            outEnd = deleted.start()
        } else if (target.contains(deleted)) {
            // deleted range is a subrange of target
            outEnd -= deleted.length()

        } else if (!deleted.containsPoint(outStart)) {
            // target start is to the right of deleted range's start
            outEnd = deleted.start()
        } else {
            // target start is to the left of deleted range's start
            outStart = deleted.start()
            // The target start falls inside the deleted range. For example, target [4,10) with
            // deleted [2,6) of length 4 gives [2,6).
            outEnd -= deleted.length()
        }
    } else {
        // range deleted not overlap. shift based on position
        if (outEnd > deleted.start()) {
            // Only a target past the deleted range shifts left. For example, target [10,15) with
            // deleted [2,5) gives [7,12).
            outStart -= deleted.length()
            outEnd -= deleted.length()
        }
    }
    return rangeOf(outStart, outEnd)
}
