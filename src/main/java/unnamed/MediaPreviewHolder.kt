/*
 * Shows one media preview in a held view, switching it between loading, failed, data-saver and
 * rendered states. bind is the entry point: it picks one state in priority order, shows the
 * matching child views and hides the rest, then sets the tooltip overlay. The model view that
 * renders content is created on the first showMedia through the factory, attached to the container
 * and reused after that. Outcomes and taps are reported back through intentRelay as MediaIntent
 * values, and onBind destroys the current model view.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.twitter.media.ui.fresco.FrescoMediaImageView
import java.nio.ByteBuffer

class MediaPreviewHolder(
    private val layoutInflater: LayoutInflater,
    private val intentRelay: IntentRelay<MediaIntent?>,
    private val modelViewFactory: MediaViewFactory<Context?, EngineResources?, ModelView?>
) : BaseViewHolder
    (layoutInflater, LayoutIds.mediaPreview) {

    // Stays null until ensureMediaView creates it, so every use goes through a ?. call.
    private var mediaView: ModelView? = null

    // Child views are looked up once at construction from heldView, which comes from the base
    // class.
    private val container: FrameLayout = heldView.findViewById(ViewIds.container)
    private val dataSaverView: FrescoMediaImageView = heldView.findViewById(ViewIds.dataSaverView)
    private val blurredImage: ImageView = heldView.findViewById(ViewIds.blurredImage)
    private val placeholderImage: ImageView = heldView.findViewById(ViewIds.placeholderImage)
    private val progressBar: View = heldView.findViewById(ViewIds.progressBar)
    private val blurredProgressBar: View = heldView.findViewById(ViewIds.blurredProgressBar)
    private val rotateImage: View = heldView.findViewById(ViewIds.rotateImage)
    private val dataSaverPlayImage: View = heldView.findViewById(ViewIds.dataSaverPlayImage)
    private val overlayView: View = heldView.findViewById(ViewIds.overlay)

    private fun showDataSaverState(state: ModelViewState) {
        // Clears the model view's content before the static data-saver preview is shown.
        clearMedia()
        updateParentBackground()
        this.bindMedia(state, dataSaverView)
        // Tapping the data-saver image asks for a load by sending MediaIntent.Loading.
        dataSaverView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                intentRelay.accept(MediaIntent.Loading)
            }
        })
        progressBar.setVisibility(View.GONE)
        placeholderImage.setVisibility(View.GONE)
        this.getMediaAsView()?.setVisibility(View.GONE)
        rotateImage.setVisibility(View.GONE)

        fadeIn(dataSaverView)
        fadeIn(dataSaverPlayImage)
    }

    private fun showMedia(
        state: ModelViewState,
        data: ByteBuffer?,
        engineResources: EngineResources
    ) {
        updateParentBackground()
        this.ensureMediaView(engineResources)
        // offerSuccess is false both when the view rejects the buffer and when mediaView is null,
        // because null == true is false.
        val offerSuccess = mediaView?.offerBuffer(data) == true


        // On failure only Error is reported; the hiding and fade-in steps below still run in both
        // cases.
        if (!offerSuccess) {
            intentRelay.accept(MediaIntent.Error)
        } else {
            intentRelay.accept(MediaIntent.Content)
            placeholderImage.setVisibility(View.GONE)
            // The rotation style is applied only after a buffer was accepted.
            mediaView?.setRotationStyle(state.rotationStyle)
        }

        blurredProgressBar.setVisibility(View.GONE)
        blurredImage.setVisibility(View.GONE)
        dataSaverView.setVisibility(View.GONE)
        dataSaverPlayImage.setVisibility(View.GONE)
        progressBar.setVisibility(View.GONE)
        fadeIn(rotateImage)
        this.getMediaAsView()?.let { fadeIn(it) }
    }

    private fun hideOverlay() {
        overlayView.setVisibility(View.GONE)
    }

    private fun ensureMediaView(engineResources: EngineResources?) {
        // Later calls return here, so the factory call and the listener setup run at most once
        // while mediaView is set.
        if (mediaView != null) {
            return
        }

        mediaView = modelViewFactory.create(
            layoutInflater.context,
            engineResources
        )
        (mediaView as? View)?.let { addMediaView(it) }
        // Any interaction reported by the model view is sent on as MediaIntent.Retry.
        mediaView?.setObjectInteractionListener {
            intentRelay.accept(MediaIntent.Retry)
        }
    }

    private fun bindMedia(
        state: ModelViewState,
        previewImageView: FrescoMediaImageView
    ) {
        // With no preview image, the image view keeps whatever it already shows.
        state.previewImage?.let { previewImage ->
            previewImageView.loadImage(
                ImageMapper.map(previewImage)
            )
        }
    }

    private fun setParentBackground(parent: ViewGroup, color: Int, defaultColor: Int) {
        val context: Context = parent.getContext()
        parent.setBackground(
            ColorResolver.resolveDrawable(
                context, color,
                defaultColor
            )
        )
    }

    private fun updateParentBackground() {
        // The cast yields null for a detached view or a parent that is not a ViewGroup; in that
        // case the background is left alone.
        val parent =
            heldView.getParent() as? ViewGroup
        if (parent != null) {
            setParentBackground(parent, ColorRes.previewBackground, DefaultColors.previewBackground)
        }
    }

    private fun showBlurredPreview() {
        // With no model view, or no bitmap from it, the method returns before any view changes, so
        // the previous views stay as they were.
        val videoPreview: Bitmap = mediaView?.getBitmap() ?: return
        // The blurred bitmap is the same object that is then set on blurredImage.
        NativeBlurFilter.iterativeBoxBlur(videoPreview, 3, 10)
        blurredImage.setImageBitmap(videoPreview)
        blurredImage.setVisibility(View.VISIBLE)

        fadeIn(blurredProgressBar)
        dataSaverView.setVisibility(View.GONE)
        dataSaverPlayImage.setVisibility(View.GONE)
        placeholderImage.setVisibility(View.GONE)
        this.getMediaAsView()?.setVisibility(View.GONE)
    }

    private fun showProgress() {
        getMediaAsView()?.setVisibility(View.GONE)
        blurredProgressBar.setVisibility(View.GONE)
        blurredImage.setVisibility(View.GONE)
        dataSaverView.setVisibility(View.GONE)
        dataSaverPlayImage.setVisibility(View.GONE)
        placeholderImage.setVisibility(View.GONE)
        rotateImage.setVisibility(View.GONE)

        fadeIn(progressBar)
    }

    private fun showOverlay() {
        overlayView.setVisibility(View.VISIBLE)
    }

    private fun addMediaView(mediaView: View): Unit {
        // Removing the old children first keeps at most one media view in the container.
        container.removeAllViews()

        // Full width, with the height taken from a dimension resource, or 0 if the view has no
        // resources.
        container.addView(
            mediaView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                mediaView.resources?.getDimensionPixelSize(ResourceIds68.resId) ?: 0
            )
        )
        container.visibility = View.VISIBLE
    }

    // Makes the view visible, fading it in unless reduced motion is on.
    private fun fadeIn(view: View): Unit {
        // Views that are already visible are left alone, so repeated binds do not flash them back
        // to transparent.
        if (view.visibility == View.VISIBLE) {
            return
        }
        val reducedMotion: Boolean = AccessibilityUtils2.isReducedMotion()
        // With reduced motion the alpha is set to 1 at once; otherwise it starts at 0 and animates
        // to 1 over 400 ms.
        view.alpha = if (reducedMotion) 1.0f else 0.0f
        view.visibility = View.VISIBLE
        if (!reducedMotion) {
            // setListener(null) drops any listener left on the view's reused animator.
            view.animate().alpha(1.0f).setDuration(400).setListener(null)
        }
    }

    private fun clearMedia() {
        mediaView?.clear()
    }

    private fun getMediaAsView(): View? {
        return mediaView as? View
    }

    private fun showPlaceholder() {
        clearMedia()
        dataSaverView.setVisibility(View.GONE)
        dataSaverPlayImage.setVisibility(View.GONE)
        this.getMediaAsView()?.setVisibility(View.GONE)
        progressBar.setVisibility(View.GONE)
        rotateImage.setVisibility(View.GONE)
        blurredProgressBar.setVisibility(View.GONE)
        blurredImage.setVisibility(View.GONE)
        // Only the placeholder stays visible; bind sets the overlay afterwards.
        placeholderImage.setVisibility(View.VISIBLE)
    }

    // Runs for the loading state: the first load shows the plain progress bar, and later loads
    // show a blurred frame taken from the model view.
    private fun showLoadedState(state: ModelViewState) {
        clearMedia()
        updateParentBackground()
        if (state.isInitialLoad) {
            showProgress()
        } else {
            showBlurredPreview()
        }
    }

    fun bind(state: ModelViewState) {
        // Branches are tested in order, so a state that is both loading and in data-saver mode
        // shows the loading views. When no branch matches, the views stay as they were.
        when {
            state.isLoading -> showLoadedState(state)
            state.isLoadFailed -> showPlaceholder()
            state.isDataSaverMode -> showDataSaverState(state)
            state.canDisplayModel -> {
                val modelData = state.modelData
                when {
                    // Model data without engine resources reports Empty, and a missing model data
                    // reports Error.
                    modelData != null -> {
                        val engineResources = state.engineResources
                        if (engineResources != null) {
                            showMedia(
                                state, modelData, engineResources
                            )
                        } else {
                            intentRelay.accept(MediaIntent.Empty)
                        }
                    }

                    else -> intentRelay.accept(MediaIntent.Error)
                }
            }
        }

        // The overlay is set on every bind, whichever branch ran above.
        if (state.shouldShowTooltip) {
            showOverlay()
        } else {
            hideOverlay()
        }
    }

    override fun onBind() {
        mediaView?.destroy()
    }
}
