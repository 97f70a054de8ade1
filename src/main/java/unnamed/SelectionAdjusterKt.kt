/*
 * Builds a selection range from raw offsets, running the adjuster only when there is a previous
 * selection or the adjuster is not none.
 */
package unnamed

fun adjustSelection(text: TextLayoutResult?, rawStart: Int, rawEnd: Int, previousSelection: TextRange?, isStartHandle: Boolean, adjustment:TextSelectionAdjuster) : TextRange {
    // A missing layout yields the empty range 0..0.
    if(text == null) {
        return TextRange(0,0)
    }
    val rawSelection = TextRange(rawStart,rawEnd)
    return if(previousSelection != null || adjustment != TextSelectionAdjuster.none()) {
        adjustment.adjust(text,rawSelection,-1,isStartHandle,previousSelection)
    }
    else {
        rawSelection
    }
}
