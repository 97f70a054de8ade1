@file:JvmName("PermissionResultKt")

package unnamed

import com.twitter.permissions.PermissionContentViewResult

/**
 * returns true if the permissionResult has no denied permissions
 */
val PermissionContentViewResult.hasNoDeniedPermissions: Boolean
    @JvmName("hasNoDeniedPermissions")
    get() = deniedPermissions.isEmpty()
