package unnamed

/**
 * Representation for the crop state of a banner.
 */
sealed class BannerCropState {
    /**
     * The banner is in an un-cropped state.
     */
    object BannerUncropped : BannerCropState()

    /**
     * The banner has been cropped.
     */
    data class BannerCropped(val banner: EditableImage) : BannerCropState()
}
