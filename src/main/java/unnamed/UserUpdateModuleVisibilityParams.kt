/*
 * Pairs a module id with whether that module should be enabled for display.
 */
package unnamed

data class UserUpdateModuleVisibilityParams(
    val moduleId: String,
    val enabledForDisplay: Boolean,
)
