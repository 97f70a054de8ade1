package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

public class ThemedDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new ThemedDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof ThemedDialog) {
            ThemedDialog dialog2 = (ThemedDialog) dialog;
            if (i == 1 || i == 2) {
                dialog2.requestFeature(1);
            } else if (i == 3) {
                int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                dialog.getWindow().addFlags(flags);
                dialog2.requestFeature(1);
            }
        } else {
            super.setupDialog(dialog, i);
        }
    }
}
