package unnamed;

import android.content.DialogInterface;

/**
 * Hears that a dialog ended, and by which button (0 when by none).
 */
public interface DialogDismissListener {
    void onDismiss(DialogInterface dialog, int which);
}
