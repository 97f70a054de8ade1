package unnamed

import android.widget.TextView

fun TextView.afterTextChangeEvents(): ValueObservable<AfterTextChangeEvent> {
    // Each call returns a new observable bound to this TextView.
    return TextViewTextChangeObservable(this)
}
