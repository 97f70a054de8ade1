/*
 * Base transition that stores true under one key for start values and false for end values, so
 * subclasses can tell which captured set they were given.
 */
package unnamed

import android.transition.Transition
import android.transition.TransitionValues

abstract class SimpleAnimationTransition : Transition() {

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values.put(SAVED_PROPERTY_KEY_ANIMATE, false)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values.put(SAVED_PROPERTY_KEY_ANIMATE, true)
    }

    companion object {
        /**
         * The namespaced key keeps this entry from clashing with other entries in
         * TransitionValues.values.
         */
        const val SAVED_PROPERTY_KEY_ANIMATE = "twitter:SimpleAnimationTransition:animate"
    }
}
