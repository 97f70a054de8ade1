/*
 * Turns a popup controller's selections and typed text into a stream of text change events. The
 * constructor registers the listener; a subscriber to getTextChangeEvents gets the latest event
 * and all later ones, since the stream is a BehaviorSubject.
 */
package unnamed;

import com.twitter.ui.widget.PopupEditText;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class PopupEditTextPresenter implements PopupEditTextHost {

    private final BehaviorSubject<TextChangeEvent> textSubject = BehaviorSubject.create();

    private final FetchTopicsView popupController;

    public PopupEditTextPresenter(FetchTopicsView popupController) {
        this.popupController = popupController;

        // Read once here, so later changes to the controller's setting do not change how
        // selections are mapped.
        final boolean hasValue = popupController.isValueEnabled();
        popupController.addListener(new FetchTopicsView.Listener() {
            @Override
            public void onItemSelected(NamedHandle namedHandle) {
                // With the setting on, the handle's value goes in the third event argument,
                // otherwise in the second.
                if (hasValue) {
                    textSubject.onNext(new TextChangeEvent(namedHandle.getName(), null, namedHandle.getValue()));
                } else {
                    textSubject.onNext(new TextChangeEvent(namedHandle.getName(), namedHandle.getValue(), null));
                }
            }

            @Override
            public void onTextEntered(String typedText) {
                textSubject.onNext(new TextChangeEvent(typedText, null, null));
            }
        });
    }

    @Override
    public void setEditText(PopupEditText editText) {
        popupController.setEditText(editText);
    }

    @Override
    public Observable<TextChangeEvent> getTextChangeEvents() {
        return textSubject;
    }
}
