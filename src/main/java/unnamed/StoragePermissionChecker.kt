/*
 * Reports whether both external storage permissions are held by passing the shared permission
 * array to PermissionUtil.
 */
package unnamed

import android.content.Context

object StoragePermissionChecker {

    @JvmStatic
    fun hasStoragePermissions(context: Context): Boolean {
        val permissionUtil = PermissionUtil.get()
        val result1 = permissionUtil.hasPermissions(
            context,
            *storagePermissions
        )
        return result1
    }

    /**
     * JvmField exposes the array to Java as a static field with no getter.
     */
    @JvmField
    val storagePermissions: Array<String> = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )
}
