/*
 * Actions for a sticker activity; the only one finishes it with a sticker id.
 */
package unnamed

sealed class StickerActivityAction {
    data class FinishActivity(val stickerId: String) : StickerActivityAction()
}
