package unnamed

/** Told of a vertical drag on a view: its start, each move, its end (with the offset) and a fast swipe up. */
interface DragSwipeListener {
    fun onTouchDown()

    /** The offset since the touch went down; positive downwards. */
    fun onDrag(deltaY: Float)

    /** The drag ended (or a new one starts, at 0) with this offset since the touch went down. */
    fun onDragDelta(deltaY: Float)

    fun onSwipe()
}
