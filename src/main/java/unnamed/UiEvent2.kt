package unnamed

/**
 * Closed set of four argument-free UI events, each a singleton, so a when over them can be
 * exhaustive.
 */
sealed class UiEvent2: EmptyMarker7 {
    object UiEventFirst: UiEvent2()
    object UiEventSecond: UiEvent2()
    object UiEventThird: UiEvent2()
    object UiEventFourth: UiEvent2()
}
