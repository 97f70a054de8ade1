/*
 * Row view holder that inflates a generic URT layout without a parent. It routes text, clicks and
 * enabled state through a RichTextDelegate configured with the given processor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View

class UrtGenericViewHolder(layoutInflater: LayoutInflater, private val compositeRichTextProcessor: ImplicitTopicPromptData) : SubtaskViewHolder(
    layoutInflater.inflate(R.layout.ocf_generic_urt, null)),
    ClickableRow, TextBindable {

    private val richTextDelegate: RichTextDelegate

    /**
     * Sets the processor once at construction, before any text reaches the delegate.
     */
    init {
        richTextDelegate = RichTextDelegate(heldView).apply {
            setRichTextProcessor(compositeRichTextProcessor)
        }
    }

    override fun setClickListener(text: String, clickListener: View.OnClickListener) {
        richTextDelegate.apply {
            isClickable = true
            setText(text)
            setClickListener(clickListener)
        }
    }

    override fun setText(text: CharSequence) {
        richTextDelegate.setRichText(text)
    }

    override fun setEnabled(enabled: Boolean) {
        richTextDelegate.isEnabled = enabled
    }

    /**
     * Fixed at 0 regardless of where the row sits.
     */
    override val position: Int
        get() = 0
}
