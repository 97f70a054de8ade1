/*
 * Builds the label for a profile's selected module, treating the first id in
 * modulesForPublicDisplay as the selection. FeatureFlagChooser picks one of two lookups. The
 * original one matches the id among configurableModules and shows that module's title. The new one
 * matches it among editableModules and maps the module's class to a fixed string resource.
 */
package unnamed

import android.content.Context

class ModuleRowLabels(context: Context) {
    private val resources = context.resources

    fun getLazyModuleLabel(profileModules: UserBusinessEditableModules?): String =
        FeatureFlagChooser.chooseByEnabled(
            useOriginal = { findSelectedModuleLabel(profileModules) },
            useNew = { labelForModuleType(findSelectedModuleObject(profileModules)) }
        )

    /**
     * Falls back to the none label when profileModules is null, the display list is empty or no
     * configurable module has that id.
     */
    private fun findSelectedModuleLabel(profileModules: UserBusinessEditableModules?): String =
        profileModules?.modulesForPublicDisplay?.firstOrNull()
            ?.let { selectedModuleId ->
                profileModules.configurableModules.firstOrNull { it.moduleData?.moduleId == selectedModuleId }
            }
            ?.title
            ?: resources.getString(R.string.module_row_none)

    /**
     * A null module or any type not listed here gets the none label, which covers a failed lookup
     * in findSelectedModuleObject.
     */
    private fun labelForModuleType(module: Module?): String =
        resources.getString(
            when (module) {
                is ProfileModuleInfo -> R.string.ue_module
                is ProfileModule -> R.string.title_section_lead
                is RevueModule -> R.string.title_section_revue
                else -> R.string.module_row_none
            }
        )

    private fun findSelectedModuleObject(profileModules: UserBusinessEditableModules?): Module? =
        profileModules?.modulesForPublicDisplay?.firstOrNull()
            ?.let { selectedModuleId ->
                profileModules.editableModules.firstOrNull { it.moduleId == selectedModuleId }
            }
            ?.profileModule
}
