// Stand-in for AndroidX AppCompat's AppCompatDialog (an AAR) under the name the app gives it: a dialog with the given theme; requestFeature hands on to the framework's requestWindowFeature.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {
    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }

    public boolean requestFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
