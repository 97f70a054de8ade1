package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps a history of [TextFieldValue] updates that can be stepped back and forth.
 * Updates that arrive too soon after the previous one can be skipped with [recordDebounced].
 */
class TextEditHistory(
    private val maxStoredCharacters: Int = 100_000,
) {

    private var undoStack: HistoryNode? = null
    private var redoStack: HistoryNode? = null
    private var storedCharCount = 0
    private var lastUpdateTime: Long? = null

    private var ignoreDebounce = false

    /**
     * Drops the last node of the undo chain, and only when the chain has at least two nodes, so a
     * single entry is always kept.
     */
    private fun trimToLimit() {
        var cursor: HistoryNode? = undoStack
        // Make sure there is at least two nodes:
        if (cursor?.next == null) {
            return
        }
        // Drop the oldest entry.
        while (cursor?.next?.next != null) {
            cursor = cursor.next
        }

        cursor?.next = null
    }

    /**
     * Prevents the next entry from being debounce checked, regardless of the time since the
     * last update.
     */
    fun skipDebounce() {
        ignoreDebounce = true
    }

    /**
     * Adds an update to the update history.
     */
    fun record(value: TextFieldValue) {
        // A direct record also clears the flag, so skipDebounce covers one entry only.
        ignoreDebounce = false
        // Skip any duplicates:
        if (value == undoStack?.value) return
        // Same text with a different value replaces the top entry in place, keeping the redo chain
        // and the stored count unchanged.
        if (value.text == undoStack?.value?.text) {
            // overwrite top of stack with the latest selected value, but to not
            // create a new history entry.
            undoStack?.value = value
            return
        }
        // A new entry always discards the redo chain.
        undoStack = HistoryNode(undoStack, value)
        redoStack = null
        storedCharCount += value.text.length
        if (storedCharCount > maxStoredCharacters) {
            trimToLimit()
        }
    }

    /**
     * Moves the latest entry of the redo stack back onto the history and returns its value.
     * Returns null if there is none to apply.
     */
    fun undo(): TextFieldValue? {
        val redoState = redoStack ?: return null
        redoStack = redoState.next
        undoStack = HistoryNode(undoStack, redoState.value)
        // Adds the length back, mirroring the subtraction in redo.
        storedCharCount += redoState.value.text.length
        return redoState.value
    }

    /**
     * Adds an update history to the current data, but may debounce to prevent storing rapid
     * changes in history.
     */
    fun recordDebounced(value: TextFieldValue, timeMillis: Long = currentTimeMillis()) {
        // Skip updates that come too soon after the last one, unless debouncing is skipped.
        if (!ignoreDebounce && timeMillis <= (lastUpdateTime ?: 0L) + getDefaultTimeoutMs()) return

        // Only accepted updates move lastUpdateTime, so a burst is measured from the last stored
        // update. With no earlier update the baseline is 0.
        lastUpdateTime = timeMillis
        record(value)
    }

    /**
     * Steps back to the previous entry and returns its value. Returns null if there is none.
     */
    fun redo(): TextFieldValue? {
        // At least two nodes are needed, so the oldest entry is never stepped past.
        val state = undoStack ?: return null
        val newState = state.next ?: return null
        undoStack = newState
        storedCharCount -= state.value.text.length
        redoStack = HistoryNode(redoStack, state.value)
        return newState.value
    }

    /**
     * Singly linked stack node; next points to the older entry.
     */
    private class HistoryNode(
        var next: HistoryNode?,
        var value: TextFieldValue
    )
}
