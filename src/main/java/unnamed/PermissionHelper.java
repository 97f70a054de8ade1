/*
 * Checks, requests and tracks Android runtime permissions. Each request is recorded in the default
 * shared preferences, so that canAskAgain can tell an unrequested permission from one the system
 * will no longer prompt for. canAskAgain can only return false after requestPermissions has
 * written the prompted flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    /**
     * Gives each permission its own preference key, holding whether it was ever requested.
     */
    private static String promptKey(String permission) {
        return "perm_prompted_" + permission;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Below API 23, permissions are granted at install time, so every permission counts as
        // held.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            // Zero is the granted result; any one missing permission makes the whole check false,
            // and an empty array yields true.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = preferences.edit();
        for (String permission : permissions) {
            // Flags are written before the user answers, and apply saves them asynchronously.
            editor.putBoolean(promptKey(permission), true);
        }
        editor.apply();
    }

    public static boolean canAskAgain(Activity activity, String[] permissions) {
        int permissionCount = permissions.length;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Returns false as soon as any single permission is in the blocked state; an empty array
        // yields true.
        for (int index = 0; index < permissionCount; index++) {
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index]);
            boolean promptedBefore = preferences.getBoolean(promptKey(permissions[index]), false);
            // Already prompted and no rationale to show: the permission can no longer be requested.
            if (!shouldShowRationale && promptedBefore) {
                return false;
            }
        }
        return true;
    }

}
