package unnamed

/**
 * Object cases carry no data; the data class cases compare by their values.
 */
sealed class ScrollEvent2 {
    object ScrollDragEvent : ScrollEvent2()
    object ScrollFlingEvent : ScrollEvent2()
    object ScrollStartEvent : ScrollEvent2()
    object ScrollStopEvent : ScrollEvent2()
    object ScrollEndEvent : ScrollEvent2()
    data class ScrollStateChanged(val scrollState: Int) : ScrollEvent2()
    data class Scroll(val firstVisibleItem: Int, val visibleItemCount: Int, val totalItemCount: Int, val changed: Boolean) : ScrollEvent2()
    data class ScrollVertically(val amount: Int) : ScrollEvent2()
}
