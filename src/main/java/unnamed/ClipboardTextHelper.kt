/*
 * Bridges the system clipboard and AnnotatedString: hasPlainText checks the primary clip's MIME
 * type, getDelegate reads the first clip item as annotated text, and setDelegate replaces the clip
 * with a plain-text copy.
 */
package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.text.AnnotatedString

class ClipboardTextHelper(context: Context) : DelegateHolder {
    private val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun hasPlainText(): Boolean =
        clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
            ?: false

    override fun getDelegate(): AnnotatedString? =
        if (clipboardManager.hasPrimaryClip()) {
            // Only item 0 is read; any further items in the primary clip are ignored.
            clipboardManager.primaryClip!!.getItemAt(0).text.toAnnotatedText()
        } else {
            null
        }

    override fun setDelegate(annotatedString: AnnotatedString) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", annotatedString.toCharSequence()))
    }
}
