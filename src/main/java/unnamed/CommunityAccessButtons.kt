/*
 * Renders a details card about community access, where only the top row changes with the given
 * access level: it shows public wording for PUBLIC and non-public wording for anything else. The
 * middle row, bottom row and action button always use fixed resources. The access level is held in
 * remembered state, read back through a small accessor and mapped to title and label resources by
 * two helpers.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun renderCommunityAccessButton(
    communityAccess: AccessLevel2,
    actionButtonAction: () -> Unit
) {
    // remember keyed on communityAccess so a later communityAccess argument replaces the
    // remembered access level.
    val communityAccessState = remember(communityAccess) {
        mutableStateOf(communityAccess)
    }
    DetailsCard(
        title = Strings.community_access_card_title,
        description = Strings.community_access_card_description,
        triggerButton = null,
        topSectionRow = DetailsCardRow(
            titleRes = getAccessTitleRes(getCommunityAccess(communityAccessState)),
            labelRes = getAccessDescriptionRes(getCommunityAccess(communityAccessState)),
            iconColorAttr = Attrs.top_row_icon_color
        ),
        middleSectionRow = DetailsCardRow(
            titleRes = Strings.middle_row_title,
            labelRes = Strings.middle_row_label,
            iconColorAttr = Attrs.middle_row_icon_color
        ),
        bottomSectionRow = DetailsCardRow(
            titleRes = Strings.bottom_row_title,
            labelRes = Strings.bottom_row_label,
            iconColorAttr = CommonAttrs.bottom_row_icon_color
        ),
        actionButtonAction = actionButtonAction,
        actionButtonTextRes = Strings.community_access_action_button_text
    )
}

private fun getCommunityAccess(state: MutableState<AccessLevel2>) = state.value

/**
 * Only PUBLIC is compared, so every other AccessLevel2 value, including any added later, gets the
 * non-public title; the description helper below follows the same rule.
 */
@Composable
private fun getAccessTitleRes(access: AccessLevel2) =
    if (access == AccessLevel2.PUBLIC) Strings.access_title_public else Strings.access_title_non_public

@Composable
private fun getAccessDescriptionRes(access: AccessLevel2) =
    if (access == AccessLevel2.PUBLIC) Strings.access_label_public else Strings.access_label_non_public
