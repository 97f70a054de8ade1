package com.twitter.ui.components.inlinetooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.core.ui.styles.icons.implementation.Icon
import com.twitter.media.ui.fresco.FrescoMediaImageView
import unnamed.AnimationSettings
import unnamed.AttrResource
import unnamed.ColorRes
import unnamed.CountProvider
import unnamed.DrawableFactory
import unnamed.ImageRequest
import unnamed.ImageScaleMode
import unnamed.InlineTooltipIds
import unnamed.ResourceLayouts
import unnamed.ResourceProvider
import unnamed.TooltipAnimator
import unnamed.TooltipPointers

/**
 * An InlineTooltipView is a floating ui component that can be used as an ambient reminder to bring
 * attention to a specific target view. This view consists of a label, image, and dismiss icon.
 *
 * Building a Tooltip:
 * To set the data for the InlineTooltipView, call the show() method and pass in the arguments:
 *
 * Required arguments:
 * @param label: Information describing the target view.
 *
 * Optional arguments:
 * @param image: Optional image for the tooltip. Possible values are an icon with a color, a drawable
 * resource id, or a url. it will be null by default.
 * @param backgroundColor: Optional background color for the tooltip. A default color attribute will be used by default.
 * @param targetView: The view whose information the tooltip is describing. The tooltip's pointer is aligned
 * to this view.
 * @param shouldAnimate: When this value is true, dismissing the tooltip is animated unless animations are
 * forbidden. Otherwise the tooltip is hidden right away.
 * @param onDismiss: A function that runs when the tooltip is dismissed.
 *
 */
@Suppress("LeakingThis")
class HorizonInlineTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val resolver = ResourceProvider.forView(this)
    @VisibleForTesting
    internal val cardView: CardView
    @VisibleForTesting
    internal val imageView: FrescoMediaImageView
    @VisibleForTesting
    internal val labelTextView: TextView
    @VisibleForTesting
    internal val dismissIcon: View
    private val positioner: TooltipPointers

    init {
        // Inflating with this view as root attaches the layout's children here, so it must run
        // before the findViewById calls below.
        LayoutInflater.from(context).inflate(ResourceLayouts.inlineTooltip, this)
        cardView = findViewById(InlineTooltipIds.content)
        imageView = findViewById(InlineTooltipIds.image)
        labelTextView = findViewById(InlineTooltipIds.labelText)
        dismissIcon = findViewById(InlineTooltipIds.dismiss)
        // Created last because it is handed this view after the child views exist.
        positioner = TooltipPointers(this)
    }

    /**
     * Exactly one kind of image per show call: a remote url, a tinted icon, or a local drawable.
     */
    sealed class ImageSource {
        class UrlImage(val url: String) : ImageSource()
        class IconImage(val icon: Icon, val backgroundColor: CountProvider): ImageSource()
        class DrawableImage(val drawableRes: Int) : ImageSource()
    }

    fun show(
        label: CharSequence,
        image: ImageSource? = null,
        backgroundColor: CountProvider = AttrResource.of(AttrResource.toValue(ColorRes.tooltipBackground)),
        targetView: View? = null,
        shouldAnimate: Boolean = true,
        onDismiss: () -> Unit = {}
    ) {
        labelTextView.setText(label)
        setImage(image)
        // The color is resolved once and used for both the card and the pointer, so the two always
        // match.
        val backgroundColorValue = resolver.resolveColor(backgroundColor)
        cardView.setCardBackgroundColor(backgroundColorValue)
        positioner.setPointerColor(backgroundColorValue)
        positioner.alignPointersToTarget(targetView)
        TooltipAnimator.animateIn(this)
        // Each show call replaces the listener, so only the latest targetView and onDismiss are
        // used.
        dismissIcon.setOnClickListener { onDismissClick(shouldAnimate, this, targetView, onDismiss, it) }
    }

    /**
     * Shows the label with every default: no image, default background, no target and animated
     * dismiss.
     */
    fun setData(label: CharSequence) {
        show(label)
    }

    private fun setImage(image: ImageSource?) {
        // A null image only hides the view; no branch below runs, so the earlier image settings
        // stay on it.
        imageView.setVisibility(if (image != null) View.VISIBLE else View.GONE)
        when (image) {
            is ImageSource.IconImage -> {
                TooltipAnimator.applyImageMode(imageView, ImageScaleMode.iconMode)
                // Clears any url request from an earlier show so it cannot load over this icon.
                imageView.setImageRequest(null)
                imageView.setDefaultDrawable(
                    DrawableFactory.createIconDrawable(
                        resolver.getDrawable(image.icon.getDrawableRes()),
                        resolver.resolveColor(image.backgroundColor)
                    )
                )
            }
            is ImageSource.DrawableImage -> {
                TooltipAnimator.applyImageMode(imageView, ImageScaleMode.imageMode)
                // Clears any url request from an earlier show so it cannot load over this
                // drawable.
                imageView.setImageRequest(null)
                imageView.setDefaultDrawableScaleType(ImageView.ScaleType.CENTER_INSIDE)
                imageView.setDefaultDrawable(resolver.getDrawable(image.drawableRes))
            }
            is ImageSource.UrlImage -> {
                TooltipAnimator.applyImageMode(imageView, ImageScaleMode.imageMode)
                imageView.setImageRequest(ImageRequest.Builder(image.url))
                // A transparent placeholder keeps an earlier icon or drawable from showing while
                // the url loads.
                imageView.setDefaultDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    private fun onDismissClick(
        shouldAnimate: Boolean,
        tooltip: HorizonInlineTooltipView,
        targetView: View?,
        onDismiss: () -> Unit,
        it: View?
    ) {
        // With animation, onDismiss runs only after the exit animation ends. Otherwise the tooltip
        // is hidden at once and onDismiss runs synchronously.
        if (shouldAnimate && !AnimationSettings.isAnimationForbidden()) {
            val targetViewOffset = tooltip.positioner.calculateTargetOffset(targetView)
            val targetViewPosition = tooltip.positioner.isPointerVisible()
            val animator = TooltipAnimator.animateOut(
                tooltip,
                0.75f,
                targetViewOffset,
                targetViewPosition
            )
            animator.doOnEnd { onDismiss() }
        } else {
            tooltip.setVisibility(View.GONE)
            onDismiss()
        }
    }
}
