package unnamed

import android.widget.TextView

/** A text change event. Represents some kind of change to a text view's text field.  */
data class TextViewTextChangeEvent(
    /** The view currently reporting changes.  */
    val view: TextView,
    /** The view's text field *after the change*  */
    val text: CharSequence,
    /** The view's start changed field  */
    val start: Int,
    /**
     * The view's before changed field. Think of this as **before** the edit. If [start]
     * is 5, and [before] is 2, the string starting at 5 and ending at 6 has been replaced
     * with new text.
     */
    val before: Int,
    /**
     * The view's count changed field. Think of this as a "change". If [start] is 5,
     * and [count] is 2, the string *ending* at index 6 has been replaced with new text.
     */
    val count: Int
) {

    /**
     * Returns the whole text after the change, not just the replaced part. The new part is count
     * characters from start.
     */
    val changedText: CharSequence
        get() = text
}
