/*
 * Binds a single sticker cell. Each rendered state is passed to a watcher, which loads the sticker
 * image into a Fresco view and sets its content description. Taps on the image become a
 * StickerClicked intent. A FinishActivity effect hands the chosen sticker id to the result sink as
 * a FleetStickerResult.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.twitter.app.fleets.stickers.FleetStickerResult
import io.reactivex.Observable

class FleetStickerViewHolder(
    private val itemView: View,
    private val activity: BaseSearchActivity,
    private val activityFinisher: ResultSink
) : ViewDelegate<StickerItemState, SealedResultBase, StickerSheetAction> {
    interface Factory {
        fun create(itemView: View): FleetStickerViewHolder
    }

    /**
     * Each block reads one property of the rendered state: the URL feeds loadSticker and the alt
     * text feeds setAltText.
     */
    private val stateWatcher: StateWatcher<StickerItemState> = watch {
        distinct(StickerItemState::stickerUrl) {
            loadSticker(stickerUrl)
        }
        distinct(StickerItemState::altText) {
            setAltText(altText)
        }
    }

    private val imageView = itemView.findViewById<SimpleDraweeView>(ViewIds.stickerImage)

    /**
     * Spinner shown while an image loads. The SRC_ATOP color filter tints only its drawn pixels
     * with the loading color.
     */
    private val placeholderDrawable: LoadingDrawable = LoadingDrawable(
        activity
    ).also {
        it.strokeWidth = 5f
        it.radius = 25f
        it.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(activity, ColorIds.loadingTint),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun intents(): Observable<SealedResultBase> = Observable.mergeArray(
        imageView.clicks().map { clickEffect() }
    )

    override fun handleEffect(effect: StickerSheetAction) {
        // Only FinishActivity is acted on; every other effect is ignored.
        when (effect) {
            is StickerSheetAction.FinishActivity -> sendStickerResult(effect.stickerId)
            else -> {
            }
        }
    }

    override fun render(state: StickerItemState) {
        stateWatcher.update(state)
    }

    private fun sendStickerResult(stickerId: String) {
        val stickerResult = FleetStickerResult(stickerId)
        activityFinisher.showBadge(stickerResult)
    }

    private fun loadSticker(stickerUrl: String) {
        val stickerRequest = MediaImageRequest.builder(stickerUrl).build()
        val safeUrl = Uri.parse(stickerUrl)
        val request = ImageRequestBuilder.newBuilderWithSource(safeUrl)
            .build()

        // The MediaImageRequest only builds the caller-context cache key. The fetch itself uses
        // the Fresco request built from the parsed URI, with tap-to-retry turned off.
        val controller = DraweeSource.newDraweeControllerBuilder()
            .setCallerContext(ImageRequestCacheKey(stickerRequest))
            .setImageRequest(request)
            .setTapToRetryEnabled(false)
            .build()

        placeholderDrawable.start()

        imageView.hierarchy
            .E(placeholderDrawable)

        imageView.hierarchy.setActualImageScaleType(pay.b.e_3)

        imageView.setController(controller)
    }

    private fun setAltText(altText: String) {
        imageView.contentDescription = altText
    }

    private fun clickEffect(): SealedResultBase = SealedResultBase.StickerClicked
}
