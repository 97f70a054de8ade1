/*
 * Loads sticker sections from a search source or a suggestion source and feeds them into a sticker
 * controller taken from stickerMemory. Each load first dispatches Route.Home. It then emits on
 * fromSearch whether the results came from search, and turns each section into tray items that it
 * passes to filterStickers one section at a time. The loaded slice is returned unchanged, and
 * sectionIndexMap keeps section titles mapped to their positions across loads.
 */
package unnamed

import android.net.Uri
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class StickerSearchRepository(
    private val searchDataSource: SearchRequestProvider,
    private val suggestionDataSource: StickerSuggestionDataSource,
    private val stickerMemory: RepositoryHolder
) {
    /**
     * A PublishSubject only delivers values emitted after subscription, so observers must
     * subscribe before a query completes to see its flag.
     */
    private val fromSearchSubject = PublishSubject.create<Boolean>()
    val stickerController: StickerCollection2
        get() = stickerMemory.repository
    /**
     * Never cleared here; a repeated title overwrites its earlier position.
     */
    val sectionIndexMap = mutableMapOf<String, Int>()

    val fromSearch: io.reactivex.Observable<Boolean>
        get() = fromSearchSubject

    private fun buildStickers(section: StickerSection): MutableList<FleetSticker> {
        val stickers = mutableListOf<FleetSticker>()
        val sectionItems = section.stickers
        val title = section.title
        // A titled section gets its header item first, ahead of its stickers.
        title?.let {
            stickers.add(
                TraySectionItem(
                    sectionTitle = title
                )
            )
            sectionIndexMap[title] = section.position
        }
        sectionItems.forEach { sectionItem ->
            val media = sectionItem.media
            // Media of any other type is dropped and produces no item.
            if (media is StickerCoreImage) {
                val uri = Uri.parse(media.fullImage.url)
                val filePath = uri.path
                // Uri.path excludes the query, so an animated image at .../s.WEBP?x=1 still
                // becomes an AnimatedStickerItem, while an animated .gif falls back to a plain
                // StickerItem.
                if (media.isAnimated && filePath != null && filePath.endsWith("webp", true)) {
                    stickers.add(
                        AnimatedStickerItem(
                            id = sectionItem.id,
                            media = media
                        )
                    )
                } else {
                    stickers.add(
                        StickerItem(
                            id = sectionItem.id,
                            media = media
                        )
                    )
                }
            }
        }
        return stickers
    }

    private fun onSearchLoaded(slice: Slice<StickerSection>): Single<Slice<StickerSection>> {
        stickerController.dispatch(Route.Home)
        fromSearchSubject.onNext(true)
        slice.items.forEach { section ->
            stickerController.filterStickers(buildStickers(section))
        }
        return Single.just(slice)
    }

    private fun onSuggestionLoaded(slice: Slice<StickerSection>): Single<Slice<StickerSection>> {
        stickerController.dispatch(Route.Home)
        fromSearchSubject.onNext(false)
        slice.items.forEach { section ->
            stickerController.filterStickers(buildStickers(section))
        }
        return Single.just(slice)
    }

    fun dispatch(args: Route) {
        stickerController.dispatch(args)
    }

    fun queryStickers(args: Route): Single<FleetSticker> {
        return stickerMemory.observeRequest(args)
    }

    fun putSticker(sticker: FleetSticker) {
        stickerController.put(sticker)
    }

    fun querySearch(args: SearchRequest): Single<Slice<StickerSection>> {
        // Any SearchRequest other than Query makes this cast throw ClassCastException.
        return searchDataSource.query((args as SearchRequest.Query).queryString)
            .A { slice ->
                onSearchLoaded(slice)
            }
    }

    fun querySuggestions(args: SearchRequest): Single<Slice<StickerSection>> {
        return suggestionDataSource.query(args)
            .A { slice ->
                onSuggestionLoaded(slice)
            }
    }
}
