/*
 * Closed set of community actions: open an editor for a community's banner, name, description,
 * theme or membership, crop an image, or reset.
 */
package unnamed

sealed class CommunityAction {
    data class OpenBannerEditor(val community: Community2) : CommunityAction()

    data class OpenNameEditor(val community: Community2) : CommunityAction()

    data class OpenDescriptionEditor(val community: Community2) : CommunityAction()

    data class OpenThemeEditor(val community: Community2) : CommunityAction()

    /**
     * Unlike the other editors, this one carries only the id, access level and theme instead of
     * the whole community.
     */
    data class OpenMembershipEditor(
            val communityId: String,
            val communityAccess: AccessLevel2,
            val communityTheme: BottomSheetType
    ) : CommunityAction()

    data class CropImage(
            val image: EditableImage,
            val type: PreviewStyle
    ) : CommunityAction()

    object ResetAction : CommunityAction()
}
