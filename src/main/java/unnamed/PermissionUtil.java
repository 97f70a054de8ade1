package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.provider.Settings;

import com.twitter.app.TwitterApplication;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Checks the app's runtime permissions, tells how far a request for one has come, and names
 * them for the user.
 */
public class PermissionUtil {
    /** Request states, as the permission reports log them. */
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_GRANTED = 1;
    public static final int STATE_DENIED_ALLOW_RETRY = 2;

    private static final PermissionUtil INSTANCE = new PermissionUtil();

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    public static PermissionUtil get() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return hasPermission(TwitterApplication.getAppContext(), permission);
    }

    /** Whether every one of the permissions is granted. */
    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermissions(String... permissions) {
        return hasPermissions(TwitterApplication.getAppContext(), permissions);
    }

    /**
     * Granted; denied where an activity may still ask again (the system offers a rationale);
     * otherwise unknown, as the system doesn't tell a request never made from a blocked one.
     */
    public int getPermissionRequestState(Context context, String permission) {
        if (hasPermission(context, permission)) {
            return STATE_GRANTED;
        }
        if (context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(permission)) {
            return STATE_DENIED_ALLOW_RETRY;
        }
        return STATE_UNKNOWN;
    }

    /** Opens the app's page in the system settings, where the user can grant permissions. */
    public static Intent getAppInfoIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The system's labels of the permissions, each once, in order; unknown permissions by name. */
    public static Set<String> getPermissionLabels(Context context, String[] permissions) {
        PackageManager packageManager = context.getPackageManager();
        Set<String> labels = new LinkedHashSet<>();
        for (String permission : permissions) {
            try {
                PermissionInfo info = packageManager.getPermissionInfo(permission, 0);
                labels.add(info.loadLabel(packageManager).toString());
            } catch (PackageManager.NameNotFoundException e) {
                labels.add(permission);
            }
        }
        return labels;
    }
}
