/*
 * Maps presentation strings to player modes; fromValue returns FULL_SCREEN for "full_screen" and
 * for any unrecognized string, so it never fails.
 */
package unnamed

enum class PlayerPresentation(val presentation: String) {
    POP_UP("pop_up"),
    FULL_SCREEN("full_screen");
    companion object {
        fun fromValue(value: String) = when(value) {
            POP_UP.presentation -> POP_UP
            FULL_SCREEN.presentation -> FULL_SCREEN
            else -> FULL_SCREEN
        }
    }
}
