/*
 * Keeps stickers in an in-memory list that grows on addStickers, is searched by id in findSticker
 * and is emptied by a Clear route in handleArgs.
 */
package unnamed

import io.reactivex.Single

class StickerCollection2 : Sink, DataSource<Route, FleetSticker> {

    val stickers: MutableList<FleetSticker> = ArrayList()

    /**
     * Appends without removing duplicates, and returns the whole live list rather than just the
     * added stickers.
     */
    override fun addStickers(newStickers : Iterable<FleetSticker>, muteChangeNotifications: Boolean): Iterable<FleetSticker> {
        stickers.addAll(newStickers)
        return stickers
    }

    override fun findSticker(args: Route): Single<FleetSticker> {
        return if (args is StickerIdRoute) {
            // A missing id produces an error Single, as do routes other
            // than StickerIdRoute.
            val sticker = stickers.firstOrNull { it.id == args.stickerId }
            if (sticker != null) Single.just(sticker) else Single.error<FleetSticker> { Exception("Sticker not found") }
        } else Single.error<FleetSticker> { Exception("Sticker not found") }
    }

    /**
     * Every other route leaves the list unchanged.
     */
    override fun handleArgs(args: Route, muteChangeNotifications: Boolean) {

        if (args is Route.Clear) {
            stickers.clear()
        }

    }

}
