/*
 * Models two module list row kinds: a configure row labelled by a text resource, and a toggle row
 * carrying title, subtitle and an enabled flag.
 */
package unnamed

sealed class ModuleListItem {
    data class ConfigureModuleItem(
        val textRes: Int,
        val type: ModuleId,
        val moduleData: Module?,
        val moduleId: String?
    ) : ModuleListItem()

    data class ToggleModuleItem(
        val title: String,
        val subtitle: String,
        val enabled: Boolean,
        val type: ModuleId,
        val moduleId: String?
    ) : ModuleListItem()
}
