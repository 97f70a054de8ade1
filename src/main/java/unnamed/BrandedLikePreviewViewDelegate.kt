/*
 * Renders a play/stop toggle on an image view from preview state and reports taps as intents.
 * bindState feeds each state to the watcher, which reacts to Preview states by their playing flag.
 * Taps are emitted on intentSubject, which is exposed through intents.
 */
package unnamed

import android.widget.ImageView
import io.reactivex.subjects.PublishSubject

class BrandedLikePreviewViewDelegate(private val imageView: ImageView) : ViewDelegate<MediaViewState, BrandedLikePreviewIntent, BrandedLikeEffect> {
    override val intents: PublishSubject<BrandedLikePreviewIntent>
        get() = intentSubject
    override fun handleEffect(effect: BrandedLikeEffect) {
        super.handleEffect(effect)
    }
    override fun bindState(state: MediaViewState) {
        stateWatcher.update(state)
    }

    val intentSubject: PublishSubject<BrandedLikePreviewIntent> = PublishSubject.create<BrandedLikePreviewIntent>()
    private val stateWatcher = watch<MediaViewState> {
        watchType<MediaViewState.Preview> {
            distinct(MediaViewState.Preview::playing) {
                val playButtonResId = if (playing) ActionStringIds.iconWhilePlaying else ActionStringIds.iconWhileStopped
                imageView.setImageResource(playButtonResId)
                // The listener is replaced on each update, so a tap sends Stop while playing and
                // Start while stopped.
                val action = if (playing) BrandedLikePreviewIntent.Stop else BrandedLikePreviewIntent.Start
                imageView.setOnClickListener { intentSubject.onNext(action) }
            }
        }
    }
}
