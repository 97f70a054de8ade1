/*
 * Connects a Lottie animation view to a state and intent loop. Each MediaViewState given to
 * renderState goes to a StateWatcher: DistinctStateWatcher is registered through distinctType, and
 * Preview states get their own watcher whose binders apply the composition and the playing flag.
 * Frame updates and clicks from the view become BrandedLikePreviewIntent values on one
 * PublishSubject, which intents() exposes. SeekToFrame effects set the frame directly.
 */
package unnamed

import android.animation.ValueAnimator

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt

class BrandedLikeEffectHandler(internal val animationView: LottieAnimationView) : ViewDelegate<MediaViewState, BrandedLikePreviewIntent, BrandedLikeEffect> {

    private val actionSubject = PublishSubject.create<BrandedLikePreviewIntent>()

    private val stateWatcher: StateWatcher<MediaViewState> = watch {
            distinctType(DistinctStateWatcher(this@BrandedLikeEffectHandler))
            // Registers a separate watcher for the preview state type
            val previewWatcher = StateWatcher.Watcher<MediaViewState.Preview>()
            PlayerStateWatcher(this@BrandedLikeEffectHandler).invoke(previewWatcher)
            typeWatchers().put(MediaViewState.Preview::class.java, previewWatcher.build())
        }

    init {
        // With infinite repeats the animation loops until it is paused or cancelled by the state
        // binders.
        animationView.repeatCount = ValueAnimator.INFINITE

        animationView.addAnimatorUpdateListener {
            // This fires on every animator update and reports the frame relative to minFrame,
            // rounded. For example, frame 42.6 with minFrame 10 gives 32.6, which is sent as 33.
            actionSubject.onNext(
                BrandedLikePreviewIntent
                    .UpdateFrame((animationView.frame - animationView.minFrame).roundToInt()))
        }

        animationView.setOnClickListener {
            // A click only emits an intent, Stop when isAnimating is true and Start otherwise, and leaves
            // the view unchanged here.
            val action = if (animationView.isAnimating) BrandedLikePreviewIntent.Stop else BrandedLikePreviewIntent.Start
            actionSubject.onNext(action)
        }
    }

    override fun renderEffect(effect: BrandedLikeEffect) {
        if (effect is BrandedLikeEffect.SeekToFrame) {
            // Any other effect type is ignored.
            animationView.setFrame(effect.frame)
        }
    }

    override fun renderState(state: MediaViewState) {
        stateWatcher.update(state)
    }

    override fun intents(): PublishSubject<BrandedLikePreviewIntent> = actionSubject
}
