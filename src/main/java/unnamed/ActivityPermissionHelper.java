/*
 * Supplies permission names and builds a permission request for an Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityPermissionHelper {
    PermissionRequest.Result createPermissionRequest(Activity activity);

    String[] getPermissions();
}
