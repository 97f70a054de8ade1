/*
 * Builds the default transition animations from fixed enter and exit animation resources; the
 * provider argument is not used.
 */
package unnamed

interface DefaultsProvider {
    object DefaultsFactory {
        @JvmStatic
        fun createDefaults(defaultsProvider: DefaultsProvider): TransitionAnimations = TransitionAnimations(R.anim.transition_enter, R.anim.transition_exit)
    }
}
