package unnamed

/**
 * Sealed, so every event is declared here and a when over it can be exhaustive.
 */
sealed class TextInputEvent : EmptyMarker7 {
    /**
     * Event for text changes.
     */
    data class TextChanged(val newText: String) : TextInputEvent()
}
