package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment that its builders make and hand their arguments Bundle and style to, and that
 * its holders show on a fragment manager.
 */
public class ConversationLabelDialog extends BaseDialogFragment {

    public ConversationLabelDialog() {
    }

    public void setArgs(Bundle args) {
        setArguments(args);
    }

    /** The dialog's style and theme, as {@code DialogFragment.setStyle}. */
    public void applyStyle(int style, int theme) {
        setStyle(style, theme);
    }

    /** Shows the dialog on the given fragment manager, tagged with its class name. */
    public void present(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getName());
    }
}
