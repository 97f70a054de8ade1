package unnamed

object ModuleDataValidator {
    /**
     * Checks if the provided [moduleData] is compatible with the given [moduleType].
     *
     * For [ModuleId.About], allows either [ProfileModuleInfo] or null.
     * For other module types, always returns false.
     *
     * @param moduleType The module type to check compatibility for
     * @param moduleData The module data to validate (can be null)
     * @return True if the module data is suitable for the module type, false otherwise
     */
    fun isCompatible(
        moduleType: ModuleId,
        moduleData: Module?,
    ): Boolean {
        // Null data is compatible only for About. Every other ModuleId is rejected even when
        // moduleData is null.
        return when (moduleType) {
            ModuleId.About -> {
                moduleData == null || moduleData is ProfileModuleInfo
            }
            else -> false
        }
    }
}
