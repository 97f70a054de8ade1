package unnamed;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Hears that a dialog was shown, with the position and data that it was shown for.
 */
public interface DialogShowListener {
    void onDialogShow(Dialog dialog, int position, Bundle data);
}
