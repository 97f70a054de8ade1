/*
 * Declares a text input with observable text changes, get, set, clear, focus and keyboard hiding.
 */
package unnamed;

public interface TextInputView {

    io.reactivex.Observable<CharSequence> textChanges();

    CharSequence getText();

    void setText(String text);

    void clear();

    void requestFocus();

    void hideKeyboard();
}
