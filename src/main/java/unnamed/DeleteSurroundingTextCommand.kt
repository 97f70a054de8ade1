/*
 * Deletes up to the given counts of characters after the selection end and before the selection
 * start, clamped to the buffer bounds.
 */
package unnamed

public data class DeleteSurroundingTextCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : ResultListener6 {

    override fun onResult(buffer: UiEvent) {
        // The range after the cursor is removed first, so the selection start is still valid when
        // the second range is computed.
        buffer.delete(
            buffer.selectionEnd(),
            (buffer.selectionEnd() + lengthAfterCursor).coerceAtMost(buffer.length())
        )
        buffer.delete(
            (buffer.selectionStart() - lengthBeforeCursor).coerceAtLeast(0),
            buffer.selectionStart()
        )
    }
}
