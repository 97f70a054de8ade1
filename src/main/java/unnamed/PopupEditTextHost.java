/*
 * Contract for objects that receive a PopupEditText and offer an RxJava stream of TextChangeEvent
 * values.
 */
package unnamed;

import com.twitter.ui.widget.PopupEditText;

public interface PopupEditTextHost {
    io.reactivex.Observable<TextChangeEvent> getTextChangeEvents();

    void setEditText(PopupEditText popupEditText);
}
