/*
 * Provides a nullable transition animation that can be swapped later; get returns the latest value
 * set.
 */
package unnamed

class TransitionAnimationHolder(private var transitionAnimation: TransitionAnimations?) : TransitionAnimationProvider {

    fun setTransitionAnimation(transitionAnimation: TransitionAnimations?) {
        this.transitionAnimation = transitionAnimation
    }

    override fun get(): TransitionAnimations? {
        return transitionAnimation
    }

}
