package unnamed

/**
 * Sealed, so a when over these actions must handle FinishActivity.
 */
internal sealed class StickerSheetAction {
    /**
     * Finish the activity with the sticker of the given id
     */
    data class FinishActivity(val stickerId: String) : StickerSheetAction()
}
