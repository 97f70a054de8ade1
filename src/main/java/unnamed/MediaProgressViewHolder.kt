/*
 * Lazily inflates a media layout from a view stub, showing an image under a colored overlay with a
 * circular progress bar on top. Views are looked up and styled only when the stub inflates, so
 * until inflate() runs every setter is a no-op through the nullable fields. Progress is driven
 * through the alpha target interface.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.content.ContextCompat
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.view.CircleProgressBar

class MediaProgressViewHolder(stub: ViewStub) : BaseViewHolder(stub), AlphaTarget {
    private val _stub = LazyViewHolder<ViewGroup>(stub)
    private var _progressBar: CircleProgressBar? = null
    private var _imageView: FrescoMediaImageView? = null

    init {
        // The layout resource must be set before the stub inflates; the listener then captures the
        // views and styles them once.
        stub.setLayoutResource(R.layout.media_progress)
        stub.setOnInflateListener { viewStub, view ->
            _imageView = view.findViewById<FrescoMediaImageView>(R.id.media_image)
            _progressBar = view.findViewById<CircleProgressBar>(R.id.progress_bar)
            applyStyle(view.context)
        }
    }

    private fun applyStyle(context: Context) {
        val centerDrawable = DrawableFactory.create(
            ContextCompat.getDrawable(context, ActionStringIds.progress_center_icon),
            ContextCompat.getColor(context, ColorIds.progress_icon_tint)
        )
        // The same pixel inset on all four sides shrinks the center icon inside the progress bar.
        val gapPx: Int = context.getResources().getDimensionPixelSize(ButtonResources.progress_icon_inset)
        _progressBar?.centerDrawable = InsetDrawable(
            centerDrawable,
            gapPx,
            gapPx,
            gapPx,
            gapPx
        )
        val itemBackground =
            ColorDrawable(ContextCompat.getColor(context, ColorIds.media_overlay))
        _imageView?.overlayDrawable = itemBackground
    }

    /**
     * The alpha value is passed straight through as the progress bar's progress.
     */
    override fun setAlpha(alpha: Float) {
        _progressBar?.progress = alpha
    }

    fun setImage(image: ImageInfo2) {
        _imageView?.setImage(ImageMapper.toImageRequest(image))
    }

    fun setClickListener(listener: View.OnClickListener?) {
        _progressBar?.setOnClickListener(listener)
    }

    fun inflate() {
        ViewUtils.show(_stub.showAndGet())
    }
}
