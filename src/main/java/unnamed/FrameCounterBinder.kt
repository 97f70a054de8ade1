/*
 * Renders a frame counter from MediaViewState. Idle and Loading states blank the text. A Preview
 * state writes its current frame against a last-frame number. render passes each state to a single
 * watcher, which picks the case.
 */
package unnamed

import com.twitter.ui.components.text.legacy.TypefacesTextView

class FrameCounterBinder(private val textView: TypefacesTextView) :
    ViewDelegate<MediaViewState, VideoAction, BrandedLikeEffect> {

    private val watcher = watch<MediaViewState> {
        distinctType {
            when (this) {
                is MediaViewState.Idle,
                is MediaViewState.Loading -> clearTextView()
                else -> Unit
            }
        }

        watchType<MediaViewState.Preview> {
            distinct(MediaViewState.Preview::currentFrame, MediaViewState.Preview::composition) {
                // The last frame number is one less than the rounded value of composition.e().
                setFrameText(currentFrame, MathUtils.roundFloatToInt(composition.e()) - 1)
            }
        }
    }

    override fun render(state: MediaViewState) {
        watcher.update(state)
    }

    private fun clearTextView() {
        textView.text = ""
    }

    private fun setFrameText(frameNumber: Int, endOfFrames: Int) {
        val formattedFrameNumber = frameNumber.toString()

        val maxLength = endOfFrames.toString().length

        // Pads the frame to the width of the last frame number, e.g. frame 7 with end 120 gives
        // "007/120".
        textView.text = "${formattedFrameNumber.padStart(maxLength, '0')}/$endOfFrames"
    }
}
