package unnamed

/** Have the modified component report its width as its minimum or maximum intrinsic width. */
fun Modifier2.intrinsicWidth(intrinsicSize: RangeBound): Modifier2 {
    // Each when is an expression over RangeBound, so a new bound must be handled in all three
    // functions before this compiles.
    return when (intrinsicSize) {
        RangeBound.Min -> then(PassThroughMeasurePolicy)
        RangeBound.Max -> then(MaxIntrinsicWidthModifier)
    }
}

/** Have the modified component report its height as its minimum or maximum intrinsic height. */
fun Modifier2.intrinsicHeight(intrinsicSize: RangeBound): Modifier2 {
    return when (intrinsicSize) {
        RangeBound.Min -> then(MinIntrinsicHeightModifier)
        RangeBound.Max -> then(MaxIntrinsicHeightModifier)
    }
}

/** Have the modified component report its size as its minimum or maximum intrinsic size. */
fun Modifier2.intrinsicSize(intrinsicSize: RangeBound): Modifier2 {
    // The chosen modifier is appended after the existing chain via then.
    return when (intrinsicSize) {
        RangeBound.Min -> then(MinIntrinsicSizeModifier)
        RangeBound.Max -> then(MaxIntrinsicSizeModifier)
    }
}
