/*
 * Builds AppCompatDialog instances with the fragment's theme and applies DialogFragment styles to
 * them through AppCompat's own window-feature request.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

public class ThemedDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog dialog2 = (AppCompatDialog) dialog;
            // Styles 1 and 2, STYLE_NO_TITLE and STYLE_NO_FRAME, request feature 1,
            // FEATURE_NO_TITLE.
            if (i == 1 || i == 2) {
                dialog2.supportRequestWindowFeature(1);
            } else if (i == 3) {
                // STYLE_NO_INPUT also stops the window from taking focus or touches.
                int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                dialog.getWindow().addFlags(flags);
                dialog2.supportRequestWindowFeature(1);
            }
        } else {
            // Other dialog types get the default DialogFragment handling.
            super.setupDialog(dialog, i);
        }
    }
}
