package unnamed

/**
 * Different types of view transition.
 */
enum class PanelTransition {
    /**
     * Two sliding directions plus plain show and hide transitions.
     */
    SLIDE_UP, SLIDE_DOWN, SHOW, HIDE
}
