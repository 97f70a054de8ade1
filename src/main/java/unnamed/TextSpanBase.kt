/*
 * Base for span helpers that hold the current text. It exposes ranges as a two-element array that
 * is reused.
 */
package unnamed

abstract class TextSpanBase : IndexProvider {
    /**
     * Reading this before updateText has been called throws UninitializedPropertyAccessException.
     */
    protected lateinit var text: String
    private val selectionBuffer = IntArray(2)

    /**
     * Every valid call returns the same shared array, so a caller must copy it before the next
     * call overwrites it. Negative bounds or start == end give null, and start > end is allowed
     * through.
     */
    protected fun rangeOf(start: Int, end: Int): IntArray? =
        if (start >= 0 && end >= 0 && start != end) {
            selectionBuffer[0] = start
            selectionBuffer[1] = end
            selectionBuffer
        } else null

    open fun updateText(text: String) {
        this.text = text
    }
}
