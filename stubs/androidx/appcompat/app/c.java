// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AppCompatDelegate under its short name.
package androidx.appcompat.app;

import android.app.Activity;

public class c extends AppCompatDelegate {
    c(Activity activity) {
        super(activity);
    }
}
