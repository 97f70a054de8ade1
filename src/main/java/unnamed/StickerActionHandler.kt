/*
 * Holds a replaceable sticker callback and runs it for each sticker; until setHandler is called,
 * every sticker completes at once.
 */
package unnamed

public class StickerActionHandler() {
  private var stickerHandler: (PendingFleetDetails.Overlay.Sticker) -> Completable = { _ -> Completable.complete() }

  public fun handleSticker(sticker: PendingFleetDetails.Overlay.Sticker): Completable {
    return this.stickerHandler.invoke(sticker)
  }

  public fun setHandler(handler: (PendingFleetDetails.Overlay.Sticker) -> Completable) {
    this.stickerHandler = handler
  }
}
