/*
 * Shows up to three caption lines in a LinearLayout, each tied to a transcription item by the id
 * in its view tag. Rendering an item reuses the TextView whose tag has the same id, or inflates a
 * new one. Each render cancels that view's pending removal, then schedules a new one based on the
 * word count. It then sets the text and stores the id and removal task together in a Tag. Each
 * caption therefore stays on screen for a time measured from its latest update.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import kotlin.math.max

class CaptionView(rootView: View) : ViewDelegate<CaptionView.State, TranscriptionItem> {
    class State : EmptyMarker
    data class Tag(val id: Long, val runnable: Runnable)

    private val list: LinearLayout = rootView.findViewById(R.id.list)

    override fun render(effect: TranscriptionItem) {
        val context = list.context

        /**
         * Only children whose tag is a caption Tag can match, so views without one are never
         * reused.
         */
        var view = list.children
            .find { view ->
                val tag = view.captionTagOf()
                tag?.id == effect.id
            } as TextView?

        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(effect.configuration.layoutResId, list, false) as TextView
            list.addView(view)
            // Caps the list at three lines by dropping the oldest (first) child once a fourth is
            // added.
            if (list.childCount > 3) {
                list.removeViewAt(0)
            }
            list.requestLayout()
        }

        /**
         * Stops the timer from an earlier render, so a caption that has just been updated is not
         * removed early.
         */
        view.removeCallbacks(view.captionTagOf()?.runnable)

        val words = effect.text.split(WHITESPACE_PATTERN).size
        /**
         * For example, with the default 130 this rate is about 2.17 words per second, so 10 words
         * give about 4615 ms, while 1 word gives about 461 ms and is raised to the 1000 ms floor.
         */
        val displayDuration = max(1000L, (words / wordsPerMinute * 1000).toLong())

        val runnable = Runnable {
            // The view may already have been removed, either by the three-line cap or by its
            // parent, so removal only happens while it still has a parent.
            val parent = view?.parent as? ViewGroup
            if (parent != null) {
                parent.removeView(view)
                parent.requestLayout()
            }
        }

        view.postDelayed(runnable, displayDuration)

        val text = if (effect.configuration.isFormatted) {
            IconTextFormatter.format(arrayOf(StyleSpan(Typeface.BOLD)), context.getString(R.string.caption_with_name, effect.name, effect.text), "{{}}")
        } else {
            context.getString(R.string.caption_text, effect.text)
        }
        view.text = text
        /**
         * The tag keeps this runnable so the next render for the same id can cancel it.
         */
        view.tag = Tag(effect.id, runnable)
    }

    override fun renderState(state: State) {
    }

    private fun View.captionTagOf(): Tag? {
        val tag = tag
        return if (tag is Tag) tag else null
    }

    companion object {
        private val wordsPerMinute = FeatureSwitches.instance.getInt("android_audio_room_caption_words_per_min", 130) / 60.0

        private val WHITESPACE_PATTERN = "(\\s|\\n)+".toRegex()

    }
}
