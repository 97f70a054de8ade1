package unnamed

/** A renamed Space: its id and its new title. */
data class EditSpaceName(val spaceId: String, val title: String)
