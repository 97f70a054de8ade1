/*
 * Holds the views of a media card item and fills them through three bind calls: a header, a
 * label/value pair and a detail row. The constructor looks up every view once. It gives the left
 * and right images rounded solid-color backgrounds, and both get a themed border. The right
 * image's background is kept as a field, so bindDetail can recolor it later without building a new
 * drawable. Each bind method leaves an image untouched when its URL is null, so that view keeps
 * whatever request it last had.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView

public class MediaCardViewHolder : HeldViewHolder {

    private val primaryImage: FrescoMediaImageView

    private val leftImage: FrescoMediaImageView

    private val titleText: TypefacesTextView

    private val subtitleText: TypefacesTextView

    private val rightImage: FrescoMediaImageView

    /**
     * Shared with rightImage as its background; it starts at color 0 until bindDetail gets a
     * non-null color.
     */
    private val secondaryBackground: SolidColorDrawable

    private val detailText: TypefacesTextView

    private val labelText: TypefacesTextView

    private val valueText: TypefacesTextView

    public constructor(itemView: View) : super(itemView) {
        val primaryImage: FrescoMediaImageView = itemView.findViewById<FrescoMediaImageView>(MediaCardViewIds.primaryImage)
        this.primaryImage = primaryImage
        val leftImage: FrescoMediaImageView = itemView.findViewById<FrescoMediaImageView>(MediaCardViewIds.leftImage)
        // The left image's background is a rounded drawable with a fixed color; it is not stored
        // in a field, so no later call changes it.
        val newDrawable: SolidColorDrawable = SolidColorDrawable(-1)
        newDrawable.setRounded(true)
        leftImage.setBackground(newDrawable)
        applyCornerRadius(leftImage, leftImage.getContext())
        this.leftImage = leftImage
        this.titleText = itemView.findViewById<TypefacesTextView>(MediaCardViewIds.title)
        this.subtitleText = itemView.findViewById<TypefacesTextView>(MediaCardViewIds.subtitle)
        // This drawable is built before rightImage is looked up, because it must already be in the
        // field when it is set as that view's background.
        val secondarySolidDrawable: SolidColorDrawable = SolidColorDrawable(0)
        secondarySolidDrawable.setRounded(true)
        this.secondaryBackground = secondarySolidDrawable
        val rightImage: FrescoMediaImageView = itemView.findViewById<FrescoMediaImageView>(MediaCardViewIds.rightImage)
        rightImage.setBackground(this@MediaCardViewHolder.secondaryBackground)
        applyCornerRadius(rightImage, rightImage.getContext())
        this.rightImage = rightImage
        this.detailText = itemView.findViewById<TypefacesTextView>(MediaCardViewIds.detail)
        this.labelText = itemView.findViewById<TypefacesTextView>(MediaCardViewIds.label)
        this.valueText = itemView.findViewById<TypefacesTextView>(MediaCardViewIds.value)
    }

    /**
     * Despite its name, this sets a border: the color comes from the theme attribute for the
     * view's context, and the width comes from a dimension resource converted to whole pixels.
     */
    private fun applyCornerRadius(view: FrescoMediaImageView, context: Context): Unit {
        val color: Int = ColorResolver.resolveColor(context, ThemeAttrs.borderColor)
        val dimensionPixelSize: Int = context.getResources().getDimensionPixelSize(Dimens.borderWidth)
        view.setBorder(color, dimensionPixelSize)
    }

    /**
     * Only the primary image gets this color drawable as its default; the left and right images
     * keep their own backgrounds.
     */
    public fun setPlaceholderColor(placeholderColor: Int): Unit {
        primaryImage.setDefaultDrawable(ColorDrawable(placeholderColor))
    }

    public fun bindHeader(title: String?, subtitle: String?, imageUrl: String?): Unit {
        titleText.setText(title)
        subtitleText.setText(subtitle)
        // A null URL skips the request entirely, so the left image keeps its previous content.
        if (imageUrl != null) {
            val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(imageUrl)
            this@MediaCardViewHolder.leftImage.setImageRequest(requestBuilder)
        }
    }

    public fun bindLabelValue(label: String, value: String): Unit {
        labelText.setText(label)
        valueText.setText(value)
    }

    public fun bindDetail(detail: String?, imageUrl: String?, color: ProfileImageColor?): Unit {
        detailText.setText(detail)
        // A null color leaves the shared background at its last color, or at 0 if no color was
        // ever set.
        if (color != null) {
            val singleColor: Int = color.value
            secondaryBackground.setColor(singleColor)
        }
        if (imageUrl != null) {
            val requestBuilder2: ImageRequest.Builder = ImageRequest.Builder(imageUrl)
            rightImage.setImageRequest(requestBuilder2)
        }
    }
}
