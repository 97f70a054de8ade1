package unnamed

/**
 * Immutable form state holding the original name, description and privacy alongside their edited
 * copies, plus whether saving is enabled.
 */
data class CreateEditViewState(
    val screenType: EditMode = EditMode.INITIAL,
    val originalName: String = "",
    val originalDescription: String = "",
    val originalIsPrivate: Boolean = false,
    val name: String = "",
    val description: String = "",
    val isPrivate: Boolean = false,
    val saveButtonEnabled: Boolean = false
): EmptyMarker18
