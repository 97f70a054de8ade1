/*
 * Binds an OnboardingLikesStartPromptViewState to views under rootView: title, description, a
 * remaining-count text, an optional remote image and a row of heart icons. render passes each
 * state to a watcher that redraws only when numRedHearts changes, and each redraw rebuilds the
 * hearts as tinted inflated images.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.twitter.media.ui.fresco.FrescoMediaImageView

/**
 * Custom view for showing likes progress with multiple images
 */
class LikesStartPromptView(
    val rootView: View,
    private val compositeRichTextProcessor: ImplicitTopicPromptData
) : MviView<OnboardingLikesStartPromptViewState, Any, DialogUtils>{

    /**
     * Looked up once at construction; because these properties are non-null, construction throws
     * if rootView lacks any of these ids.
     */
    private val likesStartTitle: TextView = rootView.findViewById(LikesStartIds.likes_start_title)
    private val likesStartDescription: TextView = rootView.findViewById(LikesStartIds.likes_start_description)
    private val likesToGoText: TextView = rootView.findViewById(LikesStartIds.likes_to_go_text)
    private val likesStartRemoteImage: FrescoMediaImageView = rootView.findViewById(LikesStartIds.likes_start_remote_image)

    override val intents: io.reactivex.Observable<Any>
        get() = io.reactivex.Observable.empty()

    /**
     * Updates the UI whenever the number of red hearts in the state changes.
     */
    private val stateWatcher = watch<OnboardingLikesStartPromptViewState> {
        // The block reruns only when numRedHearts differs from the last rendered state, so a state
        // that changes only the title, gray count or image keeps the old views.
        distinct(OnboardingLikesStartPromptViewState::numRedHearts) {
            // title and description must be non-null here, or the !! throws.
            likesStartTitle.text = compositeRichTextProcessor.process(title!!)
            likesStartDescription.text = compositeRichTextProcessor.process(description!!)
            likesToGoText.text = likesToGoText.resources.getString(
                    LikesStartStrings.likes_to_go,
                    numGrayHearts)
            likesToGoText.contentDescription =
                    likesToGoText.resources.getString(
                            LikesStartStrings.likes_to_go_content_description,
                            numRedHearts,
                            numGrayHearts)

            // A null, empty or whitespace-only URL hides the image entirely.
            if(imageUrl.isNullOrBlank()) {
                likesStartRemoteImage.visibility = View.GONE
            }else {
                likesStartRemoteImage.visibility = View.VISIBLE
                likesStartRemoteImage.setImageRequest(ImageRequest.fromUrl(imageUrl))
            }

            val redColor = ContextCompat.getColor(rootView.context, ColorIds.heart_red)
            val grayColor = ContextCompat.getColor(rootView.context, ColorIds.heart_gray)
            val likesView = rootView.findViewById<ViewGroup>(LikesStartIds.likes_hearts_container)
            // Clearing first keeps hearts from piling up across redraws; with 3 red and 2 gray the
            // container ends with five images, red ones first.
            likesView.removeAllViews()

            for(i in 0 until numRedHearts)
                likesView.addView(inflateTintedImage(redColor))
            for(i in 0 until numGrayHearts)
                likesView.addView(inflateTintedImage(grayColor))
        }
    }

    /**
     * Applies the given state to the views.
     */
    override fun render(state: OnboardingLikesStartPromptViewState) {
        stateWatcher.update(state)
    }


    private fun inflateTintedImage(colorTintId: Int) : ImageView {
        // Inflated with no parent, so the layout's root must itself be an ImageView or the cast
        // throws.
        val newImage = LayoutInflater.from(rootView.context).inflate(LayoutIds.likes_start_image, null) as ImageView
        // Receives a resolved colour value; SRC_IN keeps the image's shape and paints it entirely
        // in that colour.
        newImage.setColorFilter(colorTintId, PorterDuff.Mode.SRC_IN)
        return newImage
    }

    /**
     * Factory for this custom view that needs the rootView passed-in.
     */
    interface Factory {
        /**
         * Creates a new instance of this custom view.
         * @param rootView The root view of this custom view.
         */
        fun create(rootView: View): LikesStartPromptView
    }
}
