package unnamed

import android.text.Editable
import android.widget.TextView

/**
 * Pairs a TextView with its post-change Editable, which may be null.
 */
data class TextViewAfterTextChangeEvent(val view: TextView, val editable: Editable?)
