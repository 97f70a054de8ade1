/*
 * Exposes the after-text-change events of a TextView through a TextViewTextChangeObservable bound
 * to it.
 */
package unnamed

import android.widget.TextView

fun TextView.afterTextChangeEvents(): ValueObservable<TextViewAfterTextChangeEvent> {
    return TextViewTextChangeObservable(this)
}
