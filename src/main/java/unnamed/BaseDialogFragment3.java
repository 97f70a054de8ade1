package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose dialog is made by the creator that its subclass hands in (with the
 * activity and the fragment's theme), or the plain dialog without one. The dialog is made in
 * {@link #onCreate}, so that subclasses can set it up there.
 */
public abstract class BaseDialogFragment3 extends DialogFragment {

    private final DialogCreator<Activity, Integer, Dialog> dialogCreator;

    protected BaseDialogFragment3() {
        this(null);
    }

    protected BaseDialogFragment3(DialogCreator<Activity, Integer, Dialog> dialogCreator) {
        this.dialogCreator = dialogCreator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getShowsDialog()) {
            // Makes the dialog now.
            getLayoutInflater();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialogCreator != null
                ? dialogCreator.create(requireActivity(), getTheme())
                : super.onCreateDialog(savedInstanceState);
    }
}
