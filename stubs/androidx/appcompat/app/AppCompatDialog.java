// Stand-in for AndroidX AppCompat's AppCompatDialog (an AAR): a dialog with the given theme; supportRequestWindowFeature hands on to the framework's requestWindowFeature.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
