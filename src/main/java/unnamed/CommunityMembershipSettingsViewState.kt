/*
 * Immutable view state holding a community's initial access level and a pending choice, plus a
 * loading-dialog flag.
 */
package unnamed

data class CommunityMembershipSettingsViewState(
  val communityRestId: String?,
  val communityTheme: BottomSheetType,
  val initialAccessType: AccessLevel2,
  val newAccessType: AccessLevel2 = initialAccessType,
  val showLoadingDialog: Boolean = false
) : ViewState2 {
  val accessTypeChanged = initialAccessType != newAccessType

}
