/*
 * Lists the two placement choices: on the anchor, or centered in the screen.
 */
package unnamed

enum class AnchorMode {
    ON_ANCHOR,

    CENTERED_IN_SCREEN,
}
