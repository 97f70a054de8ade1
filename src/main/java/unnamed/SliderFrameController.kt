/*
 * Binds a slider to media preview state and turns the user's drags into video intents. Non-preview
 * states reset and disable the slider. Preview enables it and listens for drags, and changes to
 * the frame or composition move the thumb and its range.
 */
package unnamed

import com.google.android.material.slider.Slider
import kotlin.math.ceil
import kotlin.math.roundToInt
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SliderFrameController(private val slider: Slider) : MviView<MediaViewState, VideoAction, BrandedLikeEffect> {

    override val intents: Subject<VideoAction> = PublishSubject.create<VideoAction>()

    override fun render(state: MediaViewState) = stateWatcher.update(state)

    private val stateWatcher = watch<MediaViewState> {

        distinctType {
            when (this) {
                is MediaViewState.Idle, is MediaViewState.Loading -> {
                    slider.clearOnChangeListeners()
                    slider.value = 0f
                    slider.isEnabled = false
                }
                is MediaViewState.Preview -> {
                    slider.isEnabled = true
                    slider.addOnChangeListener { _, value, fromUser ->
                        if (fromUser) {
                            // Only user drags emit, so values set by render do not echo back as
                            // intents. Stop is sent before SetFrame, which carries the rounded
                            // value.
                            intents.onNext(VideoAction.Stop)
                            intents.onNext(VideoAction.SetFrame(value.roundToInt()))
                        }
                    }
                }
            }
        }

        watchType<MediaViewState.Preview> {
            distinct(MediaViewState.Preview::currentFrame, MediaViewState.Preview::composition) {
                val max = ceil(composition.e()) - 1
                // The frame is capped at the new maximum before valueTo is set. For example, a
                // ceiling of 120 gives a max of 119, so frame 150 is shown as 119.
                slider.value = currentFrame.toFloat().coerceAtMost(max)
                slider.valueTo = max
            }
        }
    }
}
