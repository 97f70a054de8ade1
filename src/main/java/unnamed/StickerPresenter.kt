/*
 * Places sticker images on an overlay container. loadSticker and addSticker both fetch a sticker
 * by id from the repository and set its image on a StickerView. On the main thread they then add
 * the view to the container, which emits the sticker on stickerAddedObservable. removeSticker only
 * emits the sticker id on stickerRemovedObservable and does not remove the view. All subscriptions
 * share one CompositeDisposable, which is disposed when releaseCompletable completes.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject

class StickerPresenter(
    private val context: Context,
    private val overlayContainer: ViewGroup,
    private val mediaCanvasTouchHandler: MediaCanvasTouchHandler,
    private val releaseCompletable: ReleaseCompletable,
    private val stickerAddedObservable: PublishSubject<FleetSticker>,
    private val stickerRemovedObservable: PublishSubject<String>,
    private val errorReporter: FleetsErrorReporter,
    private val stickerRepository: StickerSearchRepository,
    private val stickerScribeReporter: StickerScribeReporter
) {
    private val disposables = CompositeDisposable()

    init {
        // Once disposed, the composite also disposes any subscription added to it later.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    /**
     * Stickers loaded here pass isRestored false, so placeSticker logs them. Lookup failures go to
     * reportStickerNotFound.
     */
    fun loadSticker(id: String, stickerView: StickerView = StickerView(context)) {
        disposables.add(
            fetchSticker(id, stickerView)
                .observeOn(Schedulers2.mainThread())
                .s { centerSticker(stickerView) }
                .Y({ placeSticker(stickerView, it, false) }, errorReporter::reportStickerNotFound))
    }

    fun removeSticker(fleetStickerView: StickerView) {
        stickerRemovedObservable.onNext(fleetStickerView.stickerHelper.getStickerId())
    }

    fun addSticker(sticker: Sticker): Completable {
        // The sticker data is put into the repository before the repository is queried by that
        // sticker's id.
        stickerRepository.putSticker(sticker.stickerData)
        var disposedCompletable = CompletableSubject.create()
        val stickerView = StickerView(context)
        disposables.add(
            fetchSticker(sticker.stickerData.id, stickerView)
                .observeOn(Schedulers2.mainThread())
                .subscribe({
                    // isRestored true keeps restored stickers out of the added-sticker log.
                    // Gravity is set after placeSticker because the view only has layout params
                    // once addView has attached it; the cast assumes the container uses
                    // FrameLayout params.
                    placeSticker(stickerView, it, true)
                    (stickerView.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.CENTER
                    ViewComposerTransforms.applyComposerTransform(stickerView, sticker.transform)
                    // The returned Completable completes only after the sticker is placed and
                    // transformed.
                    disposedCompletable.onComplete()
                }, errorReporter::reportStickerNotFound))
        return disposedCompletable
    }

    private fun fetchSticker(id: String, stickerView: StickerView): Single<FleetSticker> {
        return stickerRepository.queryStickers(StickerIdQuery(id)).K { applyStickerImage(stickerView, it) }
    }

    private fun applyStickerImage(stickerView: StickerView, sticker: FleetSticker): FleetSticker {
        // The cast throws for any sticker whose core is not a StickerCoreImage. The controller
        // starts animated images playing on its own and is set on the view before the same sticker
        // is returned.
        val url = (sticker.stickerCore as StickerCoreImage).fullImage.url
        val controller = FrescoWrapper.get()
            .newDraweeControllerBuilder()
            .setCacheKey(ImageRequestCacheKey(bsj.s(url).i()))
            .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build())
            .setAutoPlayAnimations(true)
            .build()
        stickerView.setController(controller)
        return sticker
    }

    private fun setupAccessibility(stickerView: StickerView, altText: String) {
        stickerView.contentDescription = altText
        // A dismissal reported by the delegate emits the sticker id through removeSticker. Each
        // placement adds one more subscription to disposables.
        val accessibilityDelegate = OverlayAccessibilityDelegate(stickerView, overlayContainer)
        ViewCompat.setAccessibilityDelegate(stickerView, accessibilityDelegate)
        disposables.add(
            accessibilityDelegate
                .dismissals()
                .filter { it is StickerView }
                .subscribe { view -> removeSticker(view as StickerView) }
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun placeSticker(stickerView: StickerView, sticker: FleetSticker, isRestored: Boolean) {
        val image = (sticker.stickerCore as StickerCoreImage).fullImage
        stickerView.setOnTouchListener(mediaCanvasTouchHandler)
        // The sticker is 40% of the container width, and its height comes from the image aspect
        // ratio. A 1000 px container gives width 400, and a ratio of 2 then gives height 200. A
        // container not yet laid out has width 0, so the sticker gets 0 as well.
        val x = overlayContainer.width.toFloat() * 0.4f
        val size = Size3.of(x.toInt(), (x / Size3.of(image.width, image.height).aspectRatio).toInt())
        // Tag, URL and id are set before addView and before observers are notified, so listeners
        // receive a fully set up view.
        stickerView.tag = getStickerViewTag(image.url)
        stickerView.stickerHelper.setStickerUrl(image.url)
        stickerView.stickerHelper.setStickerId(sticker.id)
        setupAccessibility(stickerView, StickerSelectionState.getAltText(overlayContainer.resources, sticker))
        overlayContainer.addView(stickerView, size.widthPixels, size.heightPixels)
        stickerAddedObservable.onNext(sticker)
        if (!isRestored) {
            logStickerAdded(sticker)
        }
    }

    private fun logStickerAdded(sticker: FleetSticker) {
        val core = sticker.stickerCore as StickerCoreImage
        // The literal is used when simpleName is null.
        stickerScribeReporter.reportStickerAdded(
            sticker.id,
            core.provider.name,
            StickerCoreImage::class.simpleName ?: "StickerCoreImage",
            core.isAnimated
        )
    }

    private fun centerSticker(stickerView: StickerView) {
        (stickerView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    interface StickerPresenterFactory {
        /**
         * Builds a presenter bound to one overlay container and one touch handler.
         */
        fun create5(overlayContainer: ViewGroup, mediaCanvasTouchHandler: MediaCanvasTouchHandler): StickerPresenter
    }

    companion object {
        /**
         * Tags use the URL hash, so stickers with the same URL get equal tags.
         */
        fun getStickerViewTag(url: String) = "fleets_sticker_view_${url.hashCode()}"
    }
}
