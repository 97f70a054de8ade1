// Stands in for AndroidX core's ActivityCompat (an AAR) under the name unnamed.PermissionCompat that its callers use: each call hands on to the framework Activity.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
