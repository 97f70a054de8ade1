/*
 * Exposes the TextView's editor actions as an Observable, passing handled along.
 */
package unnamed

import android.widget.TextView

fun TextView.editorActions(handled: Transformer<in Int, Boolean>) : io.reactivex.Observable<Int> {
    return EditorActionObservable(this, handled)
}
