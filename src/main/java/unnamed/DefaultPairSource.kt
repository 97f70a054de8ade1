/*
 * Supplies a default enter and exit animation pair that implementers may override.
 */
package unnamed

interface DefaultPairSource {
    fun transitionAnimations(): TransitionAnimations =
        TransitionAnimations(enterAnim = R.anim.transition_enter, exitAnim = R.anim.transition_exit)
}
