package unnamed

import com.twitter.permissions.PermissionContentViewResult

/**
 * returns true if the permissionResult has no denied permissions
 */
val PermissionContentViewResult.hasNoDeniedPermissions: Boolean
    get() = deniedPermissions.isEmpty()
