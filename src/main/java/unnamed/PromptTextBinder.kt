/*
 * Sets a TextView's text from each rendered MediaViewState by passing the state to a watch-built
 * store whose distinctType block picks the string.
 */
package unnamed

import android.widget.TextView

class PromptTextBinder(private val textView: TextView) : ViewDelegate<MediaViewState, VideoAction, BrandedLikeEffect> {

    private val watcher: Store<MediaViewState> = watch {
        distinctType {
            // Only Loading fills error_text with its fileName; any other state shows empty_text.
            textView.text = when (this) {
                is MediaViewState.Loading -> textView.resources.getString(R.string.error_text, fileName)
                else -> textView.resources.getString(R.string.empty_text)
            }
        }
    }

    override fun render(state: MediaViewState) {
        watcher.update(state)
    }
}
