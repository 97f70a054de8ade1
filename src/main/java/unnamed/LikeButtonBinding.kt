/*
 * Binds a like button to a view delegate: clicks emit a Pause intent, and each rendered state sets
 * the button's visibility.
 */
package unnamed

import android.view.View
import com.twitter.ui.components.button.compose.HorizonComposeButton
import io.reactivex.subjects.PublishSubject

class LikeButtonBinding(
        button: HorizonComposeButton
): ViewDelegate<MediaViewState, BrandedLikePreviewIntent, BrandedLikePreviewEffect> {

    override val intents: PublishSubject<BrandedLikePreviewIntent> = PublishSubject.create<BrandedLikePreviewIntent>()
    private val button: HorizonComposeButton = button
    /**
     * Shows the button only for an Idle state and hides it as GONE for any other state.
     */
    private val renderer: SignalHandler<MediaViewState> = watch {
        distinctType {
            this@LikeButtonBinding.button.visibility = if (this is MediaViewState.Idle) View.VISIBLE else View.GONE
        }
    }

    init {
        button.setOnClickListener {
            intents.onNext(BrandedLikePreviewIntent.Pause)
        }
    }

    /**
     * States go through the renderer rather than setting the button directly.
     */
    override fun render(state: MediaViewState) {
        renderer.setState(state)
    }
}
