/*
 * Binds rich text into a TextView for tweet content. Empty text hides the view, and any other text
 * is shown with link taps enabled. Instances come only from FACTORY, since the constructor is
 * private.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView

/**
 * Implementation of the TweetContentDelegate that supports rich text
 */
class RichTextContentView private constructor(private val textView: TextView) :
    TweetContentDelegate<TextView>(textView) {

    override fun setActionModeCallback(actionModeCallback: ActionMode.Callback) {
        textView.customSelectionActionModeCallback = actionModeCallback
    }

    override fun bindText(text: CharSequence) {
        // In the empty branch the earlier text stays in the view; only visibility and the movement
        // method change.
        if (text.isEmpty()) {
            textView.visibility = View.GONE
            textView.movementMethod = null
        } else {
            textView.text = text
            textView.visibility = View.VISIBLE
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        @JvmField
        val FACTORY = Mapper2<TextView, RichTextContentView> { textContentView -> RichTextContentView(textContentView) }
    }
}
