/*
 * Holds a user's editable profile modules alongside display and configuration lists.
 */
package unnamed

data class UserBusinessEditableModules(

    val editableModules: List<EditableProfileModuleData>,
    val modulesForPublicDisplay: List<String>,
    val configurableModules: List<UserModuleConfig>

)
