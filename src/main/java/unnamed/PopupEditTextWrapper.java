/*
 * Inflates a PopupEditText into a view stub inside the inherited content view, and wraps it with
 * helpers for text, hint, length limit, popup and focus. Every other method acts on editText,
 * which only exists once the constructor has inflated the stub. The wrapper also serves as the
 * Filterable for the edit text's autocomplete popup. Its filter produces no results and turns any
 * chosen entry back into the current text.
 */
package unnamed;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.twitter.ui.widget.PopupEditText;

public class PopupEditTextWrapper extends ArrayAdapterView implements Filterable {

    private final PopupEditText editText;

    public PopupEditTextWrapper(Activity activity, LayoutInflater layoutInflater) {
        super(activity, layoutInflater);
        // contentView comes from the superclass constructor. A ViewStub can be inflated only once,
        // because inflating replaces the stub in its parent.
        ViewStub stub = (ViewStub) contentView.findViewById(ViewIds4.popup_edit_text_stub);
        stub.setLayoutResource(LayoutIds.popup_edit_text);
        View view = stub.inflate();
        editText = (PopupEditText) view.findViewById(ViewIds4.popup_edit_text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setAdapter(ArrayAdapter<AutocompleteEntry> adapter) {
        editText.setAdapter(adapter);
        // Passing this wrapper as the Filterable routes the popup's filtering through getFilter
        // below.
        editText.configurePopup(PopupEditText.DEFAULT_MODE, this, PopupDefaults.get());
    }

    public void setText(String text) {
        editText.setText(text);
        // The cursor moves to the end of the new text.
        editText.setSelection(editText.getText().length());
    }

    public void setMaxCharacterCount(int count) {
        // setFilters replaces any earlier input filters, so only this length cap remains; the
        // widget's own counter gets the same count.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(count);
        editText.setFilters(new InputFilter[]{ lengthFilter });
        editText.setMaxCharacterCount(count);
        editText.setCharacterCounterMode(2);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void showPopup() {
        // The showing-state checks make repeated show and dismiss calls do nothing.
        if (!editText.isPopupShowing()) {
            editText.showPopup();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a popup entry leaves the field as it already is, because every entry
                // converts to the current text.
                return getText();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // No filtering happens: results are null and publishResults does nothing with
                // them.
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void dismissPopup() {
        if (editText.isPopupShowing()) {
            editText.dismissPopup();
        }
    }

    /**
     * True when the current text differs from originalText.
     */
    public boolean isTextChanged(String originalText) {
        return !StringUtilsKt.equal(editText.getText().toString(), originalText);
    }

    public void focusAtEnd() {
        // The cursor goes to the end before focus is requested, so the caret lands after the last
        // character.
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
    }

    public PopupEditText getEditText() {
        return editText;
    }
}
