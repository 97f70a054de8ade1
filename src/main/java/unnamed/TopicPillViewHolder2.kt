/*
 * Binds a topic pill's views: a title, an optional icon, follow, following, not-interested and
 * next buttons, and the dividers between them. Callers toggle each control on its own, usually
 * after hideAllControls has set them all to GONE. Showing or hiding the icon and the next button
 * also rewrites the pill root's start and end padding, so the order of those calls decides the
 * final padding. Click listeners are not attached with setOnClickListener; they are fed from
 * observed click streams.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.twitter.media.ui.fresco.FrescoMediaImageView

class TopicPillViewHolder2(pillContainerView: View) {

    /**
     * Every other view is looked up inside this root, so the container's layout must hold a view
     * with this id.
     */
    private val pillRoot = pillContainerView.findViewById<ViewGroup>(R.id.topic_pill_root)
    private val pillTitle = pillRoot.findViewById<TextView>(R.id.topic_pill_title)
    private val buttonsContainer = pillRoot.findViewById<ViewGroup>(R.id.topic_pill_buttons_container)
    private val followButton = pillRoot.findViewById<ImageView>(R.id.topic_pill_follow_btn)
    private val nextButton = pillRoot.findViewById<ImageView>(R.id.topic_pill_next_btn)
    private val pivotDivider = pillRoot.findViewById<View>(R.id.pivot_divider)
    private val iconDivider = pillRoot.findViewById<View>(R.id.icon_divider)
    private val paddingCounterweight = pillRoot.findViewById<View>(R.id.trailing_padding_counterweight)
    private val notInterestedButton = pillRoot.findViewById<ImageView>(R.id.topic_pill_not_interested_btn)
    private val followingButton = pillRoot.findViewById<ImageView>(R.id.topic_pill_following_btn)
    private val topicIcon = pillRoot.findViewById<FrescoMediaImageView>(R.id.topic_icon)
    /**
     * Cached from the root and used for every dimension lookup below.
     */
    private val resources = pillRoot.resources

    fun hideAllControls() {
        // Hides seven controls; the title, the icon and the buttons container keep their
        // visibility.
        listOf(pivotDivider, followButton, iconDivider, paddingCounterweight, notInterestedButton, followingButton, nextButton)
            .forEach { it.visibility = View.GONE }
    }

    fun hideButtonsContainer() {
        buttonsContainer.visibility = View.GONE
    }

    fun getPillRoot() = pillRoot

    fun getResources(): Resources = resources

    /**
     * INVISIBLE keeps the button's space in the layout, whereas the GONE used by hideAllControls
     * removes it.
     */
    fun hideFollowButton() {
        followButton.visibility = View.INVISIBLE
    }

    fun showFollowButton() {
        followButton.visibility = View.VISIBLE
    }

    /**
     * The icon divider and the padding counterweight are never both visible after these calls: the
     * divider keeps its space while invisible, and the counterweight is removed.
     */
    fun hideIconDivider() {
        iconDivider.visibility = View.INVISIBLE
        paddingCounterweight.visibility = View.GONE
    }

    fun showIconDivider() {
        iconDivider.visibility = View.VISIBLE
        paddingCounterweight.visibility = View.GONE
    }

    fun hideNotInterestedButton() {
        notInterestedButton.visibility = View.INVISIBLE
    }

    fun showNotInterestedButton() {
        notInterestedButton.visibility = View.VISIBLE
    }

    fun hideFollowingButton() {
        followingButton.visibility = View.GONE
    }

    fun showFollowingButton() {
        followingButton.visibility = View.VISIBLE
    }

    /**
     * The reverse of the divider methods: the divider is removed entirely and the counterweight
     * takes its place.
     */
    fun showPaddingCounterweight() {
        iconDivider.visibility = View.GONE
        paddingCounterweight.visibility = View.VISIBLE
    }

    /**
     * Sets both start and end padding to the default, which overwrites the larger start padding
     * set by showTopicIcon; calling hideNextButton and then showTopicIcon leaves icon padding at
     * the start and default padding at the end.
     */
    fun hideNextButton() {
        nextButton.visibility = View.GONE
        val smallPadding = resources.getDimensionPixelSize(PillDimensions.DEFAULT_PADDING)
        setRelativePadding(smallPadding, smallPadding)
    }

    /**
     * Does not restore any padding that hideNextButton changed.
     */
    fun showNextButton() {
        nextButton.visibility = View.VISIBLE
    }

    fun showPivotDivider() {
        pivotDivider.visibility = View.VISIBLE
    }

    /**
     * Relative padding follows layout direction, so begin is the right edge in RTL; top and bottom
     * are kept as they are.
     */
    private fun setRelativePadding(begin: Int, end: Int) {
        pillRoot.setPaddingRelative(begin, pillRoot.paddingTop, end, pillRoot.paddingBottom)
    }

    fun hideTopicIcon() {
        topicIcon.visibility = View.GONE
        // Clears the image request as well, so a hidden icon holds no pending image.
        topicIcon.setImageRequest(null)
        val smallPadding = resources.getDimensionPixelSize(PillDimensions.DEFAULT_PADDING)
        // Only the start padding changes; the end padding set elsewhere is preserved.
        setRelativePadding(smallPadding, pillRoot.paddingEnd)
    }

    fun showTopicIcon(iconUrl: String) {
        topicIcon.visibility = View.VISIBLE
        topicIcon.setImageRequest(ImageMapper.toImageRequest(iconUrl, Size3.ZERO))

        // The icon padding replaces the default start padding used when the icon is hidden.
        val largePadding = resources.getDimensionPixelSize(PillDimensions.ICON_PADDING)
        setRelativePadding(largePadding, pillRoot.paddingEnd)
    }

    fun applyLightTitleColor() {
        // A fixed color, so the title does not change with the enabled or selected state.
        val resourceProvider = ResourceProvider.forView(pillTitle)
        val color = resourceProvider.getColor(ColorIds2.X)
        pillTitle.setTextColor(color)
    }

    fun applyDarkTitleColor() {
        val resourceProvider = ResourceProvider.forView(pillTitle)
        // A color state list, so the title's color can follow the enabled and selected flags set
        // by setEnabledAndSelected.
        val pillTitleColor = resourceProvider.getColorStateList2(ColorAttrs.TEXT_PRIMARY)
        pillTitle.setTextColor(pillTitleColor)
    }

    fun setTitle(title: String) {
        pillTitle.text = title
    }

    fun setFollowClickListener(clickListener: View.OnClickListener) {
        setClickListeners(clickListener, followButton)
    }

    /**
     * The follow and following buttons share one listener, which receives whichever view was
     * clicked.
     */
    fun setFollowAndFollowingClickListener(clickListener: View.OnClickListener) {
        setClickListeners(clickListener, followButton, followingButton)
    }

    fun setNotInterestedClickListener(clickListener: View.OnClickListener) {
        setClickListeners(clickListener, notInterestedButton)
    }

    fun setPillClickListener(clickListener: View.OnClickListener) {
        setClickListeners(clickListener, pillRoot)
    }

    /**
     * Only the container's own listener is cleared; streams subscribed through setClickListeners
     * are untouched.
     */
    fun clearButtonsClickListener() {
        buttonsContainer.setOnClickListener(null)
    }

    /**
     * height is a dimension resource id, not pixels; if the root has no layout params yet, nothing
     * happens.
     */
    fun setHeight(height: Int) {
        pillRoot.layoutParams?.also {
            it.height = resources.getDimensionPixelSize(height)
            pillRoot.layoutParams = it
        }
    }

    fun setEnabledAndSelected(enabled: Boolean, selected: Boolean) {
        // The pivot divider gets the same states so that any state-based drawable on it matches
        // the pill.
        listOf(pillRoot, pillTitle, pivotDivider).forEach {
            it.isEnabled = enabled
            it.isSelected = selected
        }
    }

    /**
     * Subscribes to each view's click stream and forwards every clicked view to the listener; the
     * returned subscriptions are not kept.
     */
    private fun setClickListeners(clickListener: View.OnClickListener, vararg views: View) {
        views.forEach { view ->
            ViewClicks.observeClicks(view).subscribe { clickedView -> dispatchClick(clickListener, clickedView) }
        }
    }

    private fun dispatchClick(clickListener: View.OnClickListener, view: View) {
        clickListener.onClick(view)
    }
}
