/*
 * Converts a Compose TextFieldValue into an input-method ExtractedText that reports the whole
 * text, its selection and whether it is single-line.
 */
package unnamed

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValue.toExtractedText(): ExtractedText {
    val outText = ExtractedText()
    outText.text = text
    outText.startOffset = 0
    outText.partialEndOffset = text.length
    outText.partialStartOffset = -1 // -1 reports the full text rather than a partial change

    // min and max order the bounds, so a reversed selection still gives start no greater than end.
    outText.selectionStart = selection.min
    outText.selectionEnd = selection.max
    outText.flags =
        if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0

    return outText
}
