package unnamed

import android.widget.TextView
import io.reactivex.Observable

/**
 * Create an observable which emits [TextViewEditorActionEvent] events when this [TextView] triggers an editor action.
 *
 * @param handled Predicate to decide whether the event was handled.
 */
fun TextView.editorActionEvents(
   handled: (TextViewEditorActionEvent) -> Boolean
): Observable<TextViewEditorActionEvent> = TextViewEditorActionObservable(this, handled)
