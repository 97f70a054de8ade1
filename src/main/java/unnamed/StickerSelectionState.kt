/*
 * Tracks the stickers picked for a fleet and publishes, through a BehaviorSubject, whether more
 * may be added. setStickerSelected and clearStickers change the list and then push a new flag, so
 * the subject follows the list size. The derived lists keep selection order and cast each core to
 * StickerCoreImage, which throws for any other core type. Sticker views are matched back to
 * stickers by full image URL, read from the view's primary text.
 */
package unnamed

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.children
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StickerSelectionState(private val canAddStickersSubject: BehaviorSubject<Boolean>) {
    private val selectedStickers: MutableList<FleetSticker> = mutableListOf()

    val stickerUrls: List<String> get() = selectedStickers.mapTo(mutableListOf()) { (it.stickerCore as StickerCoreImage).fullImage.url }
    /**
     * Reads false until the subject holds a value, since only a true value counts.
     */
    val canAddStickers: Boolean get() = canAddStickersSubject.value == true
    val hasStickers: Boolean get() = selectedStickers.isNotEmpty()
    val hasMediaStickers: Boolean get() = selectedStickers.any { it is StickerItem }
    val stickerLabels: List<String> get() = selectedStickers.map { it.id }
    val stickerNames: List<String> get() = selectedStickers.map { (it.stickerCore as StickerCoreImage).provider.name }
    val stickerFlags: List<Boolean> get() = selectedStickers.map { (it.stickerCore as StickerCoreImage).isAnimated }
    val stickerTypes: List<String> get() = selectedStickers.map { "ImageStickerCore" }
    val canAddStickersObservable: Observable<Boolean> get() = canAddStickersSubject

    fun setStickerSelected(sticker: FleetSticker, selected: Boolean) {
        when {
            // Adding does not check for duplicates, and removing drops only the first equal entry.
            selected -> selectedStickers += sticker
            else -> selectedStickers -= sticker
        }
        // Four is the cap: with 3 selected the flag is true, with 4 it turns false.
        canAddStickersSubject.onNext(selectedStickers.size < 4)
    }
    fun clearStickers() {
        selectedStickers.clear()
        canAddStickersSubject.onNext(selectedStickers.size < 4)
    }
    /**
     * Throws NoSuchElementException when no selected sticker has this URL.
     */
    fun findStickerByUrl(url: String) = selectedStickers.first { (it.stickerCore as StickerCoreImage).fullImage.url == url }
    fun toStickerItem(stickerView: StickerView) =
            EditablePendingFleet.PendingFleetDetails.Entry(
                findStickerByUrl(stickerView.stickerHelper.primaryText),
                ViewComposerTransforms.getComposerTransform(stickerView, false)
        )

    fun buildStickerViews(stickerContainer: ViewGroup): List<FleetMediaBoundingBox> = stickerContainer
            .children
            .filter { it is StickerView }
            .map { it as StickerView }
            .toList()
            .flatMap { stickerView ->
                val sticker = findStickerByUrl(stickerView.stickerHelper.primaryText)
                // Each sticker view yields one entity whose alt text carries the localized sticker
                // prefix.
                listOf(
                        stickerView.stickerHelper.buildEntity(getAltText(stickerContainer.resources, sticker))
                )
            }

    companion object {
        fun getAltText(resources: Resources, sticker: FleetSticker): String =
                resources.getString(
                        R.string.alt_text_sticker_prefix,
                        (sticker.stickerCore as StickerCoreImage).altText.orEmpty()
                )
    }
}
