/*
 * Gives providers a static default initial state: TransitionAnimations built from 0 and
 * TransitionAnimationDefaults.DEFAULT.
 */
package unnamed

interface InitialStateProvider {
    object InitialStateDefaults {
        @JvmStatic
        fun createInitialState(delegate: InitialStateProvider): TransitionAnimations {
            return TransitionAnimations(0, TransitionAnimationDefaults.DEFAULT)
        }
    }
}
