package unnamed

import java.util.Locale

class TextBoundaryFinder(locale: Locale, text: CharSequence) {

    private val layout = Layout(
        text,
        0,
        text.length,
        locale
    )

    // returns the boundary before the provided [offset], or [offset] if there is none
    fun previousBoundary(offset: Int): Int {
        val prevOffset = layout.previousOffset(offset)
        val prevBoundary = with(layout) {
            // The position one step back, not the offset itself, decides which boundary finder is
            // used; nextBoundary mirrors this forwards.
            if (usesAltPrevious(prevOffset)) altPreviousBoundary(offset)
            else previousBoundary(offset)
        }
        // -1 means no boundary was found, so the caller gets the offset back unchanged.
        return if (prevBoundary != -1) prevBoundary
        else offset
    }

    // returns the boundary after the provided [offset], or [offset] if there is none
    fun nextBoundary(offset: Int): Int {
        val nextOffset = layout.nextOffset(offset)
        val nextBoundary = with(layout) {
            if (usesAltNext(nextOffset)) altNextBoundary(offset)
            else nextBoundary(offset)
        }
        return if (nextBoundary != -1) nextBoundary
        else offset
    }
}
