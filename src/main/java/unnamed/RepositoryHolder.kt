/*
 * Owns one StickerCollection2 and forwards route-based sticker lookups to it.
 */
package unnamed

class RepositoryHolder {
    val repository = StickerCollection2()
    fun observeRequest(args: Route) = repository.findSticker(args)
}
