/*
 * Holds the child views of a topic card and exposes setters that bind text, visibility, the follow
 * toggle, click handling and icons onto them. create finds each child by id in the parent and
 * casts it, so the layout must contain all six ids with matching view types or creation throws.
 * setParentClickListener makes the card's selector background and accessibility description follow
 * whether a listener is present. setTopicIconUrl shows the remote icon view only when a URL is
 * given, and the local icon view is toggled on its own through setTopicIconVisible.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.components.button.legacy.ToggleTwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.widget.TintableImageView

internal class TopicCardViewHolder(
    parent: View,
    private val titleView: TypefacesTextView,
    private val descriptionView: TypefacesTextView,
    private val followButton: ToggleTwitterButton,
    private val dismissView: TintableImageView,
    private val topicIconImageView: ImageView,
    private val topicIconImageViewRemote: FrescoMediaImageView
) :
    HeldViewHolder(parent) {
    /**
     * This is the same root view passed to HeldViewHolder, and it receives whole-card clicks.
     */
    private val parentView: View

    fun setDescriptionText(descriptionText: String?) {
        // Passing null or an empty text goes to setTextOrHide rather than setting the text
        // directly.
        TextViewUtils.setTextOrHide(descriptionView, descriptionText)
    }

    fun setDismissClickListener(clickListener: View.OnClickListener?) {
        dismissView.setOnClickListener(clickListener)
    }

    fun setDismissVisible(visible: Boolean) {
        dismissView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFollowContentDescription(contentDescription: String) {
        followButton.setContentDescription(contentDescription)
    }

    fun setFollowToggled(followToggled: Boolean) {
        followButton.setToggledOn(followToggled)
    }

    fun setParentClickListener(clickListener: View.OnClickListener?) {
        parentView.setOnClickListener(clickListener)
        // Resource 0 removes the background, so a card with no listener shows no pressed state.
        parentView.setBackgroundResource(if (clickListener != null) R.drawable.list_item_bg_selector else 0)
        // When the listener is removed, the content description is set to an empty string.
        AccessibilityUtils.setContentDescription(
            parentView,
            if (clickListener != null) parentView.context.resources.getString(R.string.action_sheet_button_dismiss) else ""
        )
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }

    /**
     * Set whether or not the follow button for this viewholder is checked
     */
    fun setFollowChecked(checked: Boolean) {
        followButton.setToggledOn(checked)
    }

    /**
     * Set whether or not the topic icon for this viewholder is visible
     */
    fun setTopicIconVisible(visible: Boolean) {
        topicIconImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Set the listener that intercepts toggles of the follow button
     */
    fun setOnFollowToggleListener(onTopicToggleListener: ToggleTwitterButton.OnToggleInterceptListener) {
        followButton.setOnToggleInterceptListener(onTopicToggleListener)
    }

    fun setTopicIconUrl(remoteUrl: String?) {
        // With a null URL the remote view is hidden and setImageRequest receives null instead of a
        // builder.
        topicIconImageViewRemote.visibility = if (remoteUrl == null) View.GONE else View.VISIBLE
        val builder = if (remoteUrl != null) ImageMapper.toRequestBuilder(
            remoteUrl,
            BitmapSize.ZERO
        ) else null
        topicIconImageViewRemote.setImageRequest(builder)
    }

    companion object {
        /**
         * Each cast fails with an exception if the layout uses a different view type for that id.
         */
        fun create(parent: View): TopicCardViewHolder {
            return TopicCardViewHolder(
                parent,
                parent.findViewById<View>(R.id.topic_card_title) as TypefacesTextView,
                parent.findViewById<View>(R.id.topic_card_description) as TypefacesTextView,
                parent.findViewById<View>(R.id.topic_card_follow_button) as ToggleTwitterButton,
                parent.findViewById<View>(R.id.topic_card_dismiss_button) as TintableImageView,
                parent.findViewById<View>(R.id.topic_card_image_view) as ImageView,
                parent.findViewById<View>(R.id.topic_card_image_remote_view) as FrescoMediaImageView
            )
        }
    }

    /**
     * parentView has no initializer, so this init block must assign it before any setter is
     * called.
     */
    init {
        parentView = parent
    }
}
