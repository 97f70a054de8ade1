package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows a screen's dialog under one tag in its fragment manager and reports the dialog's button
 * clicks, its size and its end to the screen's listener; a dialog that the manager kept across
 * the screen's recreation is found by its tag and reports to the listener set afterwards.
 */
public class DialogFragmentHelper {
    private final FragmentManager fragmentManager;
    private final String tag;
    private DialogListenerSet listener = DialogListenerSet.NoOpDialogListener.INSTANCE;

    public DialogFragmentHelper(FragmentManager fragmentManager, String tag) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    public void setListener(DialogListenerSet listener) {
        this.listener = listener;
        Fragment shown = fragmentManager.findFragmentByTag(tag);
        if (shown instanceof ActionSheet3) {
            attach((ActionSheet3) shown);
        }
    }

    public void setDialogListener(DialogListenerSet listener) {
        setListener(listener);
    }

    public void addListener(DialogListenerSet listener) {
        setListener(listener);
    }

    public void addDialogListener(DialogListenerSet listener) {
        setListener(listener);
    }

    /** Shows the dialog, unless one is already shown under the tag. */
    public void show(ActionSheet3 dialog) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        attach(dialog);
        dialog.show(fragmentManager, tag);
    }

    private void attach(ActionSheet3 dialog) {
        dialog.setOnDialogClickListener((shown, which, position) -> listener.onClick(shown, which));
        dialog.setOnDismissListener((shown, which) -> listener.onDismiss(shown, which));
        dialog.setListener(listener);
    }
}
