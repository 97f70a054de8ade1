/*
 * Shows a media tile: an image with title, description and context text. The layout resource goes
 * to TapViewHolder, and the init block looks up five child views in heldView, casting each one.
 * onBind clears every text and the image request. bindDetails sets text or hides the views
 * depending on which detail fields exist. bindMedia loads the image with its aspect ratio and a
 * background colour.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView

public class MediaDetailsViewHolder public constructor(layoutInflater: LayoutInflater) :
    TapViewHolder(
        layoutInflater,
        R.layout.fleets_viewer_tile_media_details
    ) {
    private val imageView: FrescoMediaImageView

    private val titleView: TypefacesTextView

    private val descriptionView: TypefacesTextView

    private val contextView: TypefacesTextView

    private val middleDotView: TypefacesTextView

    init {
        imageView = heldView.findViewById<View>(R.id.card_image) as FrescoMediaImageView
        titleView = heldView.findViewById<View>(R.id.details_title) as TypefacesTextView
        descriptionView = heldView.findViewById<View>(R.id.details_description) as TypefacesTextView
        contextView = heldView.findViewById<View>(R.id.details_context) as TypefacesTextView
        middleDotView = heldView.findViewById<View>(R.id.details_middle_dot) as TypefacesTextView
        // The image type is set once here, so every image this holder later loads uses the card
        // type.
        imageView.setImageType("card")
    }

    override fun onBind() {
        titleView.setText(null)
        descriptionView.setText(null)
        middleDotView.setText(null)
        contextView.setText(null)
        imageView.setImageRequest(null)
    }

    public fun bindDetails(details: MediaDetails?) {
        if (details != null) {
            val description: CharSequence? = details.description()
            TextViewUtils.setTextOrHide(titleView, details.title())
            TextViewUtils.setTextOrHide(descriptionView, description)
            contextView.setVisibility(View.VISIBLE)
            // The dot follows the description: a null or empty description, such as "", hides it,
            // and any non-empty text shows it. The context view is shown whenever details exist.
            if (description == null || description.length == 0) {
                middleDotView.setVisibility(View.GONE)
            } else {
                middleDotView.setVisibility(View.VISIBLE)
            }
        } else {
            // With no details, all four text views are hidden. The image is not touched, so
            // whatever bindMedia set stays in place.
            titleView.setVisibility(View.GONE)
            descriptionView.setVisibility(View.GONE)
            middleDotView.setVisibility(View.GONE)
            contextView.setVisibility(View.GONE)
        }
    }

    public fun bindMedia(aspectRatio: Float, mediaEntity: ActionEntity) {
        imageView.setImageRequest(ImageMapper.map(mediaEntity))
        imageView.setAspectRatio(aspectRatio)
        // Passes the media_placeholder colour along with the entity to backgroundColor, which
        // picks the tile's background.
        val backgroundColor: Int =
            backgroundColor(mediaEntity, ContextCompat.getColor(heldView.context, R.color.media_placeholder))
        imageView.setBackgroundColor(backgroundColor)
    }
}
