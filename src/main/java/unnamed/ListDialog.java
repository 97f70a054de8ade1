package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog: it shows the title, message, buttons and list items that its builder
 * ({@link DialogBuilder}) put in its arguments, and reports the chosen button or item to its click
 * listener (position is the item's, or the button's DialogInterface.BUTTON_ value).
 */
public class ListDialog extends ActionSheet3 {

    public int getDialogId() {
        return getArguments() != null ? getArguments().getInt(DialogBuilder.ARG_DIALOG_ID) : 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        CharSequence title = text(args, DialogBuilder.ARG_TITLE);
        if (title != null) {
            builder.setTitle(title);
        }
        CharSequence message = text(args, DialogBuilder.ARG_MESSAGE);
        if (message != null) {
            builder.setMessage(message);
        }
        CharSequence[] items = args.containsKey(DialogBuilder.ARG_ITEMS_RES)
                ? getResources().getTextArray(args.getInt(DialogBuilder.ARG_ITEMS_RES))
                : args.getCharSequenceArray(DialogBuilder.ARG_ITEMS);
        if (items != null) {
            builder.setItems(items, this::onItemChosen);
        }
        CharSequence positive = text(args, DialogBuilder.ARG_POSITIVE);
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> setDialogResult(which));
        }
        CharSequence negative = text(args, DialogBuilder.ARG_NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> setDialogResult(which));
        }
        setCancelable(args.getBoolean(DialogBuilder.ARG_CANCELABLE, true));
        return builder.create();
    }

    private void onItemChosen(DialogInterface dialog, int position) {
        setOnItemResult(position);
    }

    /** Reports the chosen list item. */
    protected void setOnItemResult(int position) {
        setDialogResult(position);
    }

    /** A text argument given as a string resource or as text; null when none was given. */
    private CharSequence text(Bundle args, String key) {
        Object value = args.get(key);
        if (value instanceof Integer) {
            return getString((Integer) value);
        }
        return (CharSequence) value;
    }
}
