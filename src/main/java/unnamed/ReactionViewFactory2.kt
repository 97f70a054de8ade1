/*
 * Inflates a reaction view that holds an icon or an animation plus a label. Heart reactions get a
 * static icon. Other reactions show a default image, which is replaced by a Lottie composition
 * once it loads asynchronously from a cache; the composition loops and is scaled two-fold.
 * Playback is started when the composition arrives and again on each window attach, both times
 * only if animation is supported.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * Factory used to create the UI with reaction images and text
 */
class ReactionViewFactory2 : ReactionViewFactory {
    val lottieFetcher: LottieCompositionCache = LottieObjectGraph.get().lottieFetcher

    override fun createView(parent: ViewGroup, reactionState: ReactionState): View {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(ReactionLayouts.reaction_view, parent, false)
        val animView: LottieAnimationView = view.findViewById(ReactionViewIds.animation)
        animView.setRenderMode(LottieRenderModes.getDefault())
        if (ReactionIconProvider.isHeartReaction(reactionState.type)) {
            animView.setImageResource(ReactionIcons.getIconResource(reactionState.type))
        } else {
            animView.setImageResource(reactionState.defaultImage)
            val animation = reactionState.animation
            // Without an animation file, the default image stays as the final content.
            if (animation != null) {
                val fileRequest = LocalFileRequest.Builder(animation).build()
                val compositionFuture = lottieFetcher.getAsync(fileRequest)
                compositionFuture.addCallback { composition: LottieCompositionResult? ->
                    bindComposition(animView, composition)
                }
            }
        }
        view.setContentDescription(reactionState.labelText)
        val label: TextView = view.findViewById(ReactionViewIds.text)
        label.setText(reactionState.labelText)
        // Restarts playback each time the view is attached to a window.
        view.addOnAttachStateChangeListener(ReactionAttachListener(view, animView))
        return view
    }

    private fun bindComposition(animView: LottieAnimationView, composition: LottieCompositionResult?) {
        // A failed or empty load leaves the default image showing.
        if (composition == null || composition.value == null) {
            return
        }
        animView.setComposition(composition.value)
        animView.setRepeatCount(ValueAnimator.INFINITE)
        animView.setScale(2.0f)
        if (ReactionMetadataUpdater.isAnimationSupported()) {
            animView.playAnimation()
        }
    }
}
