/*
 * Declares a dialog that can be shown and dismissed, plus a factory that creates one from a
 * context, fragment manager and theme id.
 */
package unnamed;

import android.content.Context;

public interface DialogHandle {
    void show();

    void dismiss();

    abstract class DialogFactory {
        public abstract DialogHandle create(Context context, androidx.fragment.app.FragmentManager fragmentManager, int themeId);
    }
}
