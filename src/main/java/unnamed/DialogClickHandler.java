package unnamed;

import android.content.DialogInterface;

/**
 * Receives click events from a dialog.
 */
public interface DialogClickHandler {
    /**
     * which identifies the pressed button or item, as in DialogInterface click callbacks.
     */
    void onClick(DialogInterface dialog, int which);
}
