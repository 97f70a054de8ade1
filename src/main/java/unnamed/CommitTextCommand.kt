/*
 * Inserts text into an editing buffer over the active composition, or else over the selection,
 * then moves the cursor relative to the inserted text; equality ignores annotations.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

internal class CommitTextCommand internal constructor(
    private val annotatedString: AnnotatedString,
    private val newCursorPosition: Int
) : ResultListener6 {

    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)

    override fun onResult(buffer: UiEvent) {
        if (buffer.isComposing) {
            buffer.replace(buffer.composingStart(), buffer.composingEnd(), text)
        } else {
            buffer.replace(buffer.selectionStart(), buffer.selectionEnd(), text)
        }

        // Positive offsets count from cursor() and negative or zero ones from cursor() minus the
        // text length. With cursor() at 10 and text "abc", position 1 gives 10, position 0 gives 7
        // and position -2 gives 5.
        val wantedCursor = if (newCursorPosition > 0) {
            buffer.cursor() + newCursorPosition - 1
        } else {
            buffer.cursor() + newCursorPosition - text.length
        }
        // Clamping to 0..length puts any out-of-range result at the nearer end of the buffer.
        buffer.setCursor(
            wantedCursor.coerceIn(0, buffer.length())
        )
    }

    val text: String
        get() = annotatedString.text

    /**
     * Only the plain string is compared, so two commands whose text differs only in annotations
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false

        if (text != other.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "CommitTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
