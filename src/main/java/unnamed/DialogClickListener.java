package unnamed;

import android.content.DialogInterface;

/**
 * Told which button of a dialog was clicked.
 */
public interface DialogClickListener {
    void onDialogClick(DialogInterface dialog, int which);
}
