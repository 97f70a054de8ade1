/*
 * Decides whether a profile module fits a module type. About, Newsletter and Shop each accept one
 * module class, and null matches every type.
 */
package unnamed

/**
 * Returns true if the given object matches the module type.
 */
object ProfileModuleMatcher {

        fun matches(profileModule: Module?, moduleType: ModuleId): Boolean {
            return when (moduleType) {
                ModuleId.About -> profileModule is ProfileModuleInfo || profileModule == null
                ModuleId.Newsletter -> profileModule is RevueModule || profileModule == null
                ModuleId.Shop -> profileModule is ProfileModule || profileModule == null
                else -> profileModule == null
            }
        }
    }
