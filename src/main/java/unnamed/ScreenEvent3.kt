package unnamed

/**
 * Represents a screen event.
 */
sealed class ScreenEvent3 {

    /**
     * A screen event indicating the default state.
     * */
    object DefaultEvent : ScreenEvent3()
}
