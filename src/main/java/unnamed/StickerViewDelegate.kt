/*
 * Connects a sticker item view to a state-driven component: image clicks become StickerClicked
 * intents, each rendered state refreshes the image and its alt text, and the finish effect passes
 * the sticker id to the activity finisher as a FleetStickerResult.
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

class StickerViewDelegate(
    private val itemView: View,
    private val activity: BaseSearchActivity,
    private val activityFinisher: ActivityFinisher
) : ViewDelegate<StickerState, StickerIntent, StickerEffect> {

    private val imageView: SimpleDraweeView = itemView.findViewById(StickerViewIds.sticker_image)

    /**
     * Each distinct block is tied to one field, so a URL change reloads the image without touching
     * the alt text.
     */
    private val stateWatcher = watch<StickerState> {
        distinct(StickerState::stickerUrl) { loadStickerImage(stickerUrl) }
        distinct(StickerState::altText) { applyAltText(altText) }
    }

    /**
     * Placeholder built once and reused for every load; SRC_ATOP tints only the pixels it draws
     * with the theme's loading color.
     */
    private val loadingDrawable = xi5(activity).apply {
        l(5f)
        f(25f)
        setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(activity, ThemeColors.loading_tint), PorterDuff.Mode.SRC_ATOP))
    }

    override fun intents(): Observable<StickerIntent> = Observable.mergeArray(
        imageView.clicks().map { StickerIntent.StickerClicked }
    )

    override fun handleEffect(effect: StickerEffect) {
        when (effect) {
            is StickerEffect.FinishActivity -> emitStickerResult(effect.stickerId)
        }
    }

    override fun render(state: StickerState) {
        stateWatcher.update(state)
    }

    /**
     * Two requests come from the same URL: the app's ImageRequest feeds the supplier and Fresco's
     * feeds the controller builder, with true passed to z unless animations are disabled.
     */
    private fun loadStickerImage(stickerUrl: String) {
        val request = ImageRequest.builder(stickerUrl).build()
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(stickerUrl)).build()
        val imagePipeLine = csh.g()

        val controller = imagePipeLine.A(ImageRequestSupplier(request))
            .F(imageRequest)
            .z(!AnimationPreferences.isAnimationDisabled())
            .a()
        // The placeholder is started and set before the controller is assigned, so it is in place
        // while the new image loads.
        loadingDrawable.start()
        imageView.hierarchy.setPlaceholderImage(loadingDrawable)
        imageView.hierarchy.setActualImageScaleType(pay.b.e_3)
        imageView.controller = controller
    }

    private fun applyAltText(altText: String) {
        imageView.contentDescription = altText
    }

    private fun emitStickerResult(stickerId: String) {
        activityFinisher.setListener(FleetStickerResult(stickerId))
    }

    interface Factory {
        fun create(itemView: View): StickerViewDelegate
    }
}
