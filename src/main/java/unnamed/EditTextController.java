/*
 * Wraps a text field that is inflated from a stub in the adapter view's content, and exposes
 * setters for its text, limits, drawables, focus and listeners. Callers set it up through these
 * methods and read the result with getText or the raw widget.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.twitter.ui.widget.TwitterEditText;

public class EditTextController extends ArrayAdapterView {

    private final TwitterEditText editText;

    public EditTextController(Activity activity, LayoutInflater layoutInflater) {
        super(activity, layoutInflater);

        // The content view must contain edit_text_stub. A ViewStub can be inflated only once, so
        // this works just for the first construction against that layout.
        ViewStub editTextStub = (ViewStub) contentView.findViewById(ViewIds4.edit_text_stub);
        View stub = editTextStub.inflate();
        editText = (TwitterEditText) stub.findViewById(ViewIds4.edit_text);
    }

    private void moveCursorToEnd() {
        this.editText.setSelection(this.editText.getText().length());
    }

    public void requestRootFocus() {
        // In touch mode a view takes focus only if it is focusable in touch mode, so this is set
        // before requesting focus.
        this.contentView.setFocusableInTouchMode(true);
        this.contentView.requestFocus();
    }

    public void requestEditFocus() {
        this.editText.requestFocus();
    }

    public void replaceText(String text) {
        ViewUtils.clear(editText);
        ViewUtils.setText(editText, text);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setMaxLength(int len) {
        final InputFilter.LengthFilter filter = new InputFilter.LengthFilter(len);
        // Replaces any filters already on the field with this single length filter. It caps input
        // at len characters, and the counter is given the same maximum.
        editText.setFilters(new InputFilter[] {filter});
        editText.setMaxCharacterCount(len);
        editText.setCharacterCounterMode(2);
    }

    public void setMultiLine() {
        editText.setSingleLine(false);
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setScrollContainer(true);
    }

    public void setStartDrawable(int drawableId) {
        editText.setCompoundDrawablesWithIntrinsicBounds(DrawableLoader.getDrawable(editText.getContext(), drawableId), null, null, null);
    }

    public void setStartDrawableRelative(int drawableId) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableLoader.getDrawable(editText.getContext(), drawableId), null, null, null);
    }

    public void setHintText(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setTextAndSelectEnd(CharSequence text) {
        // Empty or null text is ignored, so this never clears the field.
        if (StringUtilsKt.isNotEmpty(text)) {
            editText.setText(text);
            final EditTextController controller = this;
            // Moving the cursor is delayed by 50 ms and not done at once, so the selection is set
            // after the posted text change has been handled.
            this.editText.postDelayed(() -> controller.moveCursorToEnd(), 50);
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setFocusListener(View.OnFocusChangeListener listener) {
        editText.addOnFocusChangeListener(listener);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public TwitterEditText getEditText() {
        return editText;
    }

    public void hideKeyboard() {
        ViewUtils.hideKeyboard(this.editText);
    }
}
