/*
 * Default transition animations built from the enter and exit animation resources.
 */
package unnamed

interface Module2 {
    fun createDefaults(): TransitionAnimations {
        return TransitionAnimations(R.anim.transition_enter, R.anim.transition_exit)
    }
}
