/*
 * Builds reaction transitions: one slides and fades the root out as it disappears, the other
 * animates the background, reaction images and root together, as TransitionSet children run in
 * parallel by default.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionSet
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator

/**
 * Builds the transitions for reactions.
 */
public class ReactionTransitionFactory : ReactionTransitionProvider {

    /**
     * Create a transition that slides [root] down and fades it out when it disappears.
     */
    override fun createSimpleTransition(root: View, background: View, container: View): Transition {
        // The pixel size becomes the final translationY that the root slides to.
        val translationOffset = root.resources.getDimensionPixelSize(DimenResources2.reactionDisappearOffset).toFloat()
        return TransitionSet().apply {
            addTransition(FadeAndSlideVisibility(translationOffset).apply { addTarget(root) })
        }
    }

    override fun createReactionTransition(reactions: List<Reaction>, root: View, background: View, container: View): TransitionSet {
        val reactionImageResIds = reactions.map { it.type.defaultImage }

        return TransitionSet().apply {
            addTarget(background)
            // addTarget(Int) treats each image resource value as a view id, so only views whose id
            // equals it are matched.
            reactionImageResIds.forEach(this::addTarget) // Animate the reactions images
            addTransition(
                EpicenterTransition(useEpicenter = false).apply {
                    addTarget(background)
                    // Runs for 420 ms after a 40 ms delay, ending 460 ms after the set starts.
                    duration = 420
                    startDelay = 40

                    // Keeps root out of this transition; ScaleAndSlideVisibility below animates it
                    // instead.
                    excludeTarget(root, true)

                    val springing = ChainedInterpolator()
                        .addChild(PathInterpolator(.17f, 0f, .67f, 1f), .43f, 1.07f) // easeIn for quicker rise to 'overshoot'
                        .addChild(PathInterpolator(.33f, 0f, 0f, 1f), 1f, 1f) // easeOut slower return from 'overshoot'

                    interpolator = springing
                },
            )
            addTransition(ReactionScaleTransition(reactionImageResIds))
            addTransition(
                ScaleAndSlideVisibility().apply {
                    addTarget(root)
                },
            )
        }
    }

    /**
     * Overrides only onDisappear, so appearing views get no animator from this class.
     */
    private class FadeAndSlideVisibility(private val translationOffset: Float) : Visibility() {
        override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
            // With one value given, ofFloat animates from the view's current translationY to the
            // offset.
            val slide = ObjectAnimator.ofFloat(view, "translationY", translationOffset)
            val fade = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

            return AnimatorSet().also {
                it.playTogether(slide, fade)
            }
        }
    }
}
