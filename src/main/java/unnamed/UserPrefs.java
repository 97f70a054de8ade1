package unnamed;

import android.os.Build;

/**
 * The data about the user and the device that the error reporter adds to every report (its context).
 */
public final class UserPrefs {

    /** Starts the reports' data with the device and the Android version. */
    public void initialize() {
        ErrorReporter.getInstance().getContext().put("device", Build.MANUFACTURER + " " + Build.MODEL);
        ErrorReporter.getInstance().getContext().put("os_version", Build.VERSION.SDK_INT);
    }
}
