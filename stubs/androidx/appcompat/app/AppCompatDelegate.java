// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AppCompatDelegate, which sets a Toolbar as the activity's framework action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    private static int defaultNightMode = -100;

    /** The night mode that activities apply; -100 means unspecified. */
    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }

    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    public androidx.appcompat.app.ActionBar getSupportActionBar() {
        ActionBar bar = activity.getActionBar();
        return bar == null ? null : new androidx.appcompat.app.ActionBar(bar);
    }
}
