/*
 * Holds a module's type, texts, optional data and private sample module.
 */
package unnamed

data class UserBusinessConfigurableModuleV1(
    val moduleType: ModuleId,
    val title: String,
    val subtitle: String,
    val moduleData: EditableProfileModuleData?,
    private val sampleData: Module?
)
