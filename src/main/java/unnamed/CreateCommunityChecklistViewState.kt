/*
 * Immutable checklist state for a new community: its id, an optional community, visibility and
 * four step flags, all false by default.
 */
package unnamed

data class CreateCommunityChecklistViewState(
    val community: Community2?,
    val communityId: String,
    val isVisible: Boolean = false,
    val isRulesChecked: Boolean = false,
    val isPersonalizeChecked: Boolean = false,
    val isInviteChecked: Boolean = false,
    val isTweetChecked: Boolean = false,
    val showCompletionMessageOnNextResume: Boolean = false
) : EmptyMarker18
