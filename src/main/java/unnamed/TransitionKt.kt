/*
 * Maps the slide and tap pointer gestures to their transition string resources.
 */
package unnamed

val PointerGesture.transitionLabel: Int
    get() = exhaustive(when (this) {
        PointerGesture.SLIDE -> TransitionStrings.slide
        PointerGesture.TAP -> TransitionStrings.tap
    })
