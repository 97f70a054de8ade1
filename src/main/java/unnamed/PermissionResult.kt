package unnamed

/** The result that a permission screen hands back ([com.twitter.permissions.PermissionContentViewResult]). */
interface PermissionResult : NavigationResult
