/*
 * Immutable view state holding a community plus banner-crop and loading-dialog flags, defaulting
 * to uncropped and hidden.
 */
package unnamed

data class CommunitySettingsViewState(
    val community: Community,
    val editBannerState: BannerCropState = BannerCropState.BannerUncropped,
    val showLoadingDialog: Boolean = false
) : ViewState
