/*
 * Shows validation messages on the wrapped edit text. Type 1 becomes an error, and any other type
 * becomes a helper message with the ERROR_STATE extra state. clear removes the error, the helper
 * message and the extra state.
 */
package unnamed;

import android.widget.EditText;

import com.twitter.ui.widget.TwitterEditText;

public class TwitterEditTextState implements InputValidator.MessageView {

    private static final int[] EMPTY_STATE = null;
    private static final int[] ERROR_STATE = {StateAttr.helperState};

    private final TwitterEditText editText;

    public TwitterEditTextState(TwitterEditText editText) {
        this.editText = editText;
    }

    @Override
    public void clear() {
        editText.clearError();
        editText.setHelperMessage(null);
        editText.setExtraState(EMPTY_STATE);
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void showMessage(int type, int id) {
        // An id of 0 is ignored: showMessage(1, 0) leaves the field exactly as it was.
        if (id != 0) {
            if (1 == type) {
                editText.setError(id);
            } else {
                editText.setHelperMessage(id);
                editText.setExtraState(ERROR_STATE);
            }
        }
    }
}
