/*
 * Counts consecutive clicks. A click that lands less than 100 from the previous one and before the
 * startInset timeout extends the count; any other click restarts it at 1.
 */
package unnamed

private class ClickCounter(
    private val viewConfiguration: SizedLayoutProvider
) {

    fun isNearby(prevClick: PointerChange, newClick: PointerChange): Boolean {
        val distance = PointerOffsets.minus(newClick.position, prevClick.position)
        return (PointerOffsets.distance(distance)) < 100.0
    }

    fun isWithinTimeout(prevClick: PointerChange, newClick: PointerChange): Boolean {
        return (newClick.uptimeMillis - prevClick.uptimeMillis) < viewConfiguration.startInset
    }

    var clickCount = 0
        private set
    private var previousClick: PointerChange? = null
    /**
     * Only the first pointer change is read, so the event needs at least one. For example, a click
     * 150 ms after the last, with startInset 300 and 40 apart, raises the count from 2 to 3.
     */
    fun onClickEvent(event: ClickPointerEvent) {
        val currentTileClick = previousClick
        val newTileClick = event.changes[0]
        if (currentTileClick != null &&
            isWithinTimeout(currentTileClick, newTileClick) &&
            isNearby(currentTileClick, newTileClick)
        ) {
            ++clickCount
        } else {
            clickCount = 1
        }
        previousClick = newTileClick // allows for new click to compare to the previous past click point
    }
}
