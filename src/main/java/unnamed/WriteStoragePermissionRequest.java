/*
 * Builds the write-external-storage permission request with its prompt string, a composition
 * gallery event namespace and prompting enabled.
 */
package unnamed;

import android.app.Activity;

public class WriteStoragePermissionRequest implements ActivityPermissionHelper {
    @Override
    public PermissionRequestArgs.Builder createPermissionRequest(Activity activity) {
        return PermissionRequestArgs.builder(activity.getString(PermissionStringIds.storage_permission_prompt),
                activity,
                getPermissions()).setEventNamespace(EventNamespace.of("", "composition", "gallery", "")).setPromptEnabled(true);
    }

    @Override
    public String[] getPermissions() {
        // A new array on each call, so a caller changing it does not affect other callers.
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    }

}
