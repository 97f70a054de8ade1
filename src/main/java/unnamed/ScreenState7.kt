package unnamed

/**
 * Sealed with a single state, so a when over it needs only DefaultState.
 */
sealed class ScreenState7 : EmptyMarker7 {
    /**
     * A screen state indicating the default state.
     * */
    object DefaultState : ScreenState7()
}
