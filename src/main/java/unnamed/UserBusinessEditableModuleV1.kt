/*
 * Pairs a module id with an optional profile module that may be null.
 */
package unnamed

data class UserBusinessEditableModuleV1(
    val moduleId: String,
    val profileModule: Module?
)
