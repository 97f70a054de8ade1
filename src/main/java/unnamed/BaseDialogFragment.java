/*
 * Base for fragments whose dialog is a bottom sheet. The default constructor supplies
 * BottomSheetDialog::new, and the fragment applies the bottom-sheet style. onCreate registers the
 * fragment as the dialog's show listener. On show in landscape, with a bottom sheet view present,
 * the window is resized.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseDialogFragment extends BaseDialogFragment3 implements DialogInterface.OnShowListener {
    protected BaseDialogFragment() {
        this(BottomSheetDialog::new);
    }

    protected BaseDialogFragment(DialogCreator<Activity, Integer, Dialog> creator) {
        super(creator);
        // Style 0 is DialogFragment.STYLE_NORMAL.
        setStyle(0, DialogStyles.bottomSheet);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // A creator that produces a dialog other than a BottomSheetDialog makes this cast throw
        // ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        if (((FrameLayout) dialog.findViewById(ViewIds.bottomSheet)) != null) {
            Context context = dialog.getContext();
            if (dialog.getWindow() != null && AndroidUtils.isLandscape(context)) {
                int height = dialog.getWindow().getDecorView().getHeight();
                // Width becomes the decor view's current height and -1 (MATCH_PARENT) keeps full
                // height; a decor 1080 px tall gives a window 1080 px wide.
                dialog.getWindow().setLayout(height, -1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The show listener is attached only after superclass set-up, and its cast likewise
        // requires a BottomSheetDialog.
        super.onCreate(savedInstanceState);
        ((BottomSheetDialog) getDialog()).setOnShowListener(this);
    }
}
