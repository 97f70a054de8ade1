/*
 * Scene transition that grows reaction views from zero to their final scale, starting reactions
 * far from the picker's middle later. captureEndValues tags each view whose transition name is in
 * the target list and records its scale and child index; createAnimator animates only tagged views
 * and defers to the superclass otherwise.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import kotlin.math.abs

public class ReactionScaleTransition(reactionTargets: List<String>) :
    SimpleAnimationTransition() {
    private val interpolator = PathInterpolator(0.17f, 0.12f, 0.1f, 1.0f)
    private val animationDuration = 200L
    private val staggerStep = 40
    private val baseStartDelay = 40
    private val targetCount = reactionTargets.size
    /**
     * Set copy of the names for lookup in captureEndValues; targetCount keeps the list size,
     * duplicates included, for the stagger centre.
     */
    private val targetNames: Set<String> = reactionTargets.toSet()

    init {
        for (target in reactionTargets) {
            addTarget(target)
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        val view = transitionValues.view
        if (!targetNames.contains(view.transitionName)) {
            return
        }
        transitionValues.values["twitter:reactionpickerreaction:scaleX"] = view.scaleX
        transitionValues.values["twitter:reactionpickerreaction:scaleY"] = view.scaleY
        val parent = view.parent as? ViewGroup
        transitionValues.values["twitter:reactionpickercontainer:positionInParent"] =
            parent?.indexOfChild(view) ?: 0
        transitionValues.values["twitter:reactionpickerreaction:reaction"] = true
    }

    @SuppressLint("Recycle")
    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // When there are no captured end values, or the view was not tagged, the superclass
        // animator is used.
        if (endValues?.values == null) {
            return super.createAnimator(sceneRoot, startValues, endValues)
        }
        val view = endValues.view
        if (endValues.values["twitter:reactionpickerreaction:reaction"] != true) {
            return super.createAnimator(sceneRoot, startValues, endValues)
        }
        val scaleX = endValues.values["twitter:reactionpickerreaction:scaleX"] as Float
        val scaleY = endValues.values["twitter:reactionpickerreaction:scaleY"] as Float
        val position = endValues.values["twitter:reactionpickercontainer:positionInParent"] as Int
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
        // Starts from zero so the animation grows the view to its captured end scale around the
        // centre pivot set above.
        view.scaleX = 0f
        view.scaleY = 0f
        val animator = AnimatorSet()
        animator.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, *floatArrayOf(scaleX)),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, *floatArrayOf(scaleY))
        )
        // The delay below truncates the distance from the centre before multiplying: with 4
        // targets the centre is 1.5, so position 0 waits 40 + 40 * 1 = 80 ms and position 1 waits
        // 40 ms.
        animator.duration = animationDuration
        // Reactions further from the middle of the picker start later
        animator.startDelay =
            baseStartDelay + staggerStep * abs(position - (targetCount - 1) / 2f).toLong()
        animator.interpolator = interpolator
        return animator
    }

    companion object
}
