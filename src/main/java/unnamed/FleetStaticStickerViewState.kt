package unnamed

/**
 * View state for a given static sticker.
 */
data class FleetStaticStickerViewState(
    val stickerId: String,
    val stickerUrl: String,
    val altText: String?
) : ViewState
