/*
 * Receives a dialog together with a width and a height through one callback.
 */
package unnamed;

import android.app.Dialog;

public interface DialogLayoutListener {

    void onDialogLayoutChanged(Dialog dialog, int width, int height);
}
