package unnamed

/**
 * A profile module that the user can edit: its id (none while it is not created yet) and its data.
 */
data class EditableProfileModuleData(
    val moduleId: String?,
    val profileModule: Module
)
