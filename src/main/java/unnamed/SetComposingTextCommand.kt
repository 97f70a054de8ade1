/*
 * Writes text into an edit buffer as the composing region, then moves the cursor relative to it;
 * equality and hashing use only the plain text and cursor offset.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class SetComposingTextCommand(private val annotatedString: AnnotatedString,
                              private val newCursorPosition: Int): ResultListener6 {

    constructor(text: String, newCursorPosition: Int): this(
        AnnotatedString(text), newCursorPosition)

    val text: String
        get() = annotatedString.text

    /**
     * Replaces the current composition, or the selection when there is none, and marks the
     * inserted text as composing unless it is empty.
     */
    override fun onResult(buffer: UiEvent) {
        if (buffer.hasComposition()) {
            val start = buffer.compositionStart
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, text)
            if (text.length > 0) {
                buffer.setComposition(start, text.length + start)
            }
        } else {
            val start = buffer.selectionStart
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text)
            if (text.length > 0) {
                buffer.setComposition(start, text.length + start)
            }
        }

        // A positive offset counts from the cursor minus one, anything else from the cursor minus
        // the text length: with cursor 5 and text "ab", offset 1 gives 5 and offset 0 gives 3. The
        // result is clamped to 0..buffer.length.
        val composingTextEndCursor = buffer.cursor
        buffer.cursor = (if (newCursorPosition > 0) {
            composingTextEndCursor + newCursorPosition - 1 } else {
            composingTextEndCursor + newCursorPosition - text.length
        }).coerceIn(0, buffer.length)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Styles in the annotated string are ignored; only text and offset are compared.
        if (other !is SetComposingTextCommand) return false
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
        return "SetComposingTextCommand(text='$text', " +
                "newCursorPosition=$newCursorPosition)"
    }
}
