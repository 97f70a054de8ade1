/*
 * Answers whether the activity holds storage permissions by delegating to
 * StoragePermissionChecker.
 */
package unnamed

import android.app.Activity

class ActivityChecker {
    fun hasPermission(activity: Activity): Boolean {
        return StoragePermissionChecker.hasStoragePermissions(activity)
    }
}
