/*
 * Turns a UserBusinessEditableModules into a flat list of ModuleListItem rows, built either from
 * its configurableModules or from its editableModules, with FeatureFlagChooser picking between
 * them. Each module gives a toggle row, marked selected when its id is in modulesForPublicDisplay,
 * and may be followed by a configure row whose label depends on whether a module id exists. The
 * editableModules path also makes sure a location toggle row (ModuleId.About) is present, and
 * prepends a default one when none was built. Titles and subtitles come from the Resources of the
 * Context passed to the constructor.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

internal class ModuleRowBuilder(context: Context) {

    companion object {

        /**
         * The toggle row always comes first, and the configure row is added only when showGearIcon
         * is true. The configure row reuses moduleId, so a null id selects the
         * configure_new_module label.
         */
        private fun buildRowList(
            title: String,
            summary: String,
            type: ModuleId,
            isCurrent: Boolean = false,
            moduleId: String? = null,
            profileModule: Module? = null,
            showGearIcon: Boolean = false
        ): List<ModuleListItem> {
            val rowList: MutableList<ModuleListItem> = mutableListOf(
                ModuleListItem.ToggleModuleItem(title, summary, isCurrent, type, moduleId)
            )
            if (showGearIcon) {
                // the configure row is always attached to the location module type
                rowList.add(
                    ModuleListItem.ConfigureModuleItem(
                        getResIdForModule(moduleId),
                        ModuleId.About,
                        profileModule,
                        moduleId
                    )
                )
            }
            return rowList
        }

        /**
         * Configure row for a configurable module. When moduleData is null, the id and the profile
         * module are both null and the label falls back to configure_new_module.
         */
        private fun createLinkRow(config: UserModuleConfig): ModuleListItem {
            val module = config.moduleData
            return ModuleListItem.ConfigureModuleItem(
                getResIdForModule(module?.moduleId),
                config.moduleType,
                module?.profileModule,
                module?.moduleId
            )
        }

        /**
         * The selected state comes from the caller's matches flag, not from config.
         */
        private fun createToggleRowFor(config: UserModuleConfig, matches: Boolean): ModuleListItem {
            val module = config.moduleData
            return ModuleListItem.ToggleModuleItem(
                config.title,
                config.subtitle,
                matches,
                config.moduleType,
                module?.moduleId
            )
        }

        /**
         * A null or empty id counts as not displayed, and modulesForPublicDisplay is never checked
         * for it.
         */
        private fun containsModule(moduleId: String?, currentModules: UserBusinessEditableModules): Boolean {
            return moduleId != null && moduleId.isNotEmpty() && moduleId in currentModules.modulesForPublicDisplay
        }

        /**
         * Only a null id gets the new-module label; any non-null id gets the existing-module
         * label.
         */
        private fun getResIdForModule(moduleId: String?): Int {
            return if (moduleId == null) StringResources.configure_new_module else StringResources.configure_existing_module
        }
    }

    private val resources: Resources = context.resources

    /**
     * Fallback location row: it is unselected and has no module id, so its configure row shows the
     * new-module label.
     */
    private fun createLocationRow(): List<ModuleListItem> {
        val title = resources.getString(StringResources.location_row_title)
        val summary = resources.getString(StringResources.location_row_subtitle)
        return buildRowList(title, summary, ModuleId.About, false, null, null, true)
    }

    /**
     * Both row sets are wrapped in lambdas, so neither is built here;
     * FeatureFlagChooser.chooseByEnabled decides which one is returned.
     */
    fun buildRows(modules: UserBusinessEditableModules): List<ModuleListItem> {
        return FeatureFlagChooser.chooseByEnabled(
            { getModuleRows(modules) },
            { getProfileRows(modules) }
        )
    }

    private fun getModuleRows(modules: UserBusinessEditableModules): List<ModuleListItem> {
        val list = ArrayList<ModuleListItem>()
        for (item in modules.configurableModules) {
            val type = item.moduleType
            val module = item.moduleData
            // validMatch decides two things: whether a module with no data still gets rows, and
            // whether a configure row follows its toggle.
            val validMatch = ModuleDataValidator.isCompatible(type, module?.profileModule)
            val builder = ArrayList<ModuleListItem>()
            // Example: no data and incompatible gives no rows; data but incompatible gives one
            // toggle row; compatible gives a toggle row followed by a configure row.
            if (item.moduleData != null || validMatch) {
                builder.add(
                    createToggleRowFor(
                        item,
                        containsModule(item.moduleData?.moduleId, modules)
                    )
                )
                if (validMatch) {
                    builder.add(createLinkRow(item))
                }
            }
            list.addAll(builder)
        }
        return list
    }

    private fun getProfileRows(modules: UserBusinessEditableModules): List<ModuleListItem> {
        // With no editable modules, the result is just the default location row.
        if (modules.editableModules.isEmpty()) {
            return createLocationRow()
        }

        val list = ArrayList<ModuleListItem>()
        for (module in modules.editableModules) {
            list.addAll(
                createRowsForModule(
                    module.profileModule,
                    containsModule(module.moduleId, modules),
                    module.moduleId
                )
            )
        }

        if (list.isNotEmpty()) {
            // In this class only the ProfileModuleInfo branch of createRowsForModule builds an
            // About toggle, so this checks whether a location module was among the editable
            // modules.
            if (list.any { it is ModuleListItem.ToggleModuleItem && it.type == ModuleId.About })
                return list
        }

        // without a location row the default one goes first
        return createLocationRow() + list
    }

    /**
     * Each known module class maps to its own strings and ModuleId. Only ProfileModuleInfo gets a
     * configure row, and any other class adds no rows.
     */
    private fun createRowsForModule(profileModule: Module, selected: Boolean, moduleId: String?): List<ModuleListItem> {
        return when (profileModule) {
            is ProfileModuleInfo -> {
                val title = resources.getString(StringResources.location_row_title)
                val summary = resources.getString(StringResources.location_row_subtitle)
                buildRowList(title, summary, ModuleId.About, selected, moduleId, profileModule, true)
            }
            is ProfileModule -> {
                val title = resources.getString(StringResources.commerce_module_title)
                val summary = resources.getString(StringResources.commerce_module_subtitle)
                buildRowList(title, summary, ModuleId.Shop, selected, moduleId, null, false)
            }
            is RevueModule -> {
                val title = resources.getString(StringResources.revue_module_title)
                val summary = resources.getString(StringResources.revue_module_subtitle)
                buildRowList(title, summary, ModuleId.Newsletter, selected, moduleId, null, false)
            }
            else -> emptyList()
        }
    }
}
