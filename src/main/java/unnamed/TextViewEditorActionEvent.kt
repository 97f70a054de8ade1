package unnamed

import android.view.KeyEvent
import android.widget.TextView

/**
 * This class is a wrapper for `android.widget.TextView.OnEditorActionListener`.  Each constructor
 * parameter corresponds, in order, with a parameter of the _onEditorAction_ method of TextView's
 * OnEditorActionListener interface.
 */
data class TextViewEditorActionEvent(
    val view: TextView,
    val actionId: Int,
    val keyEvent: KeyEvent?
)
