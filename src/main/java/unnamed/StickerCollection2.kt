package unnamed

import io.reactivex.Single

class StickerCollection2 : Sink, DataSource<Route, FleetSticker> {

    val stickers: MutableList<FleetSticker> = ArrayList()

    /**
     * Appends all stickers, keeping duplicates, and returns the whole backing list rather than
     * only the new ones.
     */
    override fun addStickers(newStickers : Iterable<FleetSticker>, muteChangeNotifications: Boolean): Iterable<FleetSticker> {
        stickers.addAll(newStickers)
        return stickers
    }

    override fun findSticker(args: Route): Single<FleetSticker> {
        return if (args is StickerIdRoute) {
            // first throws NoSuchElementException when no sticker has that id; only routes other
            // than StickerIdRoute produce an error Single.
            val sticker = stickers.first { it.id == args.stickerId }
            Single.just(sticker)
        } else Single.error<FleetSticker> { Exception("Sticker not found") }
    }

    override fun handleArgs(args: Route, muteChangeNotifications: Boolean) {

        // Only Route.Clear changes state; every other route is ignored.
        if (args is Route.Clear) {
            stickers.clear()
        }

    }

}
