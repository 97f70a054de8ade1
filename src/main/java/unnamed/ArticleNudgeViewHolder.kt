/*
 * Drives a bottom-bar nudge about an article: a container that switches between a condensed label
 * and an expanded label with heading. Below the labels it shows a link-preview card, a plain URL
 * or a call-to-action button. The init block looks up the child views, starts with the container
 * hidden and the condensed half shown, and wraps four click targets in observables. Callers set
 * labels, with or without NudgeAnimator, then call bindArticle or showCallToAction, and each of
 * those makes the container visible.
 */
package unnamed

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.twitter.media.ui.fresco.FrescoMediaImageView

import io.reactivex.Observable

open class ArticleNudgeViewHolder(
    layoutInflater: LayoutInflater,
    private val resourceProvider: ResourceProvider3,
    bottomBarLayoutRes: Int,
    clickExtensions: ViewClickSource,
    bceMetadataRegistry: ViewBinder6
) : BottomBarContentViewHolder(layoutInflater, NudgeLayouts.article_nudge, bottomBarLayoutRes, clickExtensions, bceMetadataRegistry) {

    private val nudgeContainer: LinearLayout
    private val expandedView: View
    private val condensedView: View
    private val cardContainer: View
    private val noCardUrlView: TextView
    private val condensedLabel: TextView
    private val expandedLabel: TextView
    private val expandedHeadingLabel: TextView
    private val expandedHeadingImage: ImageView
    private val feedbackButton: View
    private val cardImage: FrescoMediaImageView
    private val nudgeCtaButton: Button
    private val urlCardView: View

    /**
     * Built once in init from the CTA button, feedback button, URL card and condensed view; the
     * observe methods only map these streams.
     */
    private val nudgeCtaClicks: Observable<View>
    private val nudgeExpandClicks: Observable<View>
    private val articleClicks: Observable<View>
    private val condensedClicks: Observable<View>

    init {
        val binding = heldView

        adjustContainerPadding()

        nudgeContainer = binding.findViewById(NudgeViewIds.engagement_nudge_container)
        expandedView = binding.findViewById(NudgeViewIds.engagement_nudge_expanded)
        condensedView = binding.findViewById(NudgeViewIds.engagement_nudge_condensed)
        cardContainer = binding.findViewById(CardViewIds.card_container)
        noCardUrlView = binding.findViewById(NudgeViewIds.no_card_url_view)
        condensedLabel = binding.findViewById(NudgeViewIds.condensed_label)
        expandedLabel = binding.findViewById(NudgeViewIds.expanded_label)
        expandedHeadingLabel = binding.findViewById(NudgeViewIds.expanded_heading_label)
        expandedHeadingImage = binding.findViewById(NudgeViewIds.expanded_heading_image)

        // Starting state: the container stays hidden until bindArticle, showCallToAction or
        // setContainerVisibility shows it, and the condensed half is the visible one.
        nudgeContainer.setVisibility(View.GONE)
        condensedView.setVisibility(View.VISIBLE)
        expandedView.setVisibility(View.GONE)

        feedbackButton = binding.findViewById(NudgeViewIds.feedback_button)
        cardImage = binding.findViewById(CardViewIds.card_image)
        nudgeCtaButton = binding.findViewById(NudgeViewIds.nudge_cta)
        urlCardView = binding.findViewById(NudgeViewIds.url_card)

        nudgeCtaClicks = ViewClicks.clicks(nudgeCtaButton)
        // An aspect ratio of 1.0 keeps the preview thumbnail square.
        cardImage.setAspectRatio(1.0f)
        nudgeExpandClicks = ViewClicks.clicks(feedbackButton)
        articleClicks = ViewClicks.clicks(urlCardView)
        condensedClicks = ViewClicks.clicks(condensedView)

        // Makes link spans inside the CharSequence given to setExpandedLabels react to taps, which
        // a TextView does not do by default.
        expandedLabel.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Moves the difference between bottom and top padding out of the layout height, then sets the
     * bottom padding equal to the top. For example, height 200, top 8 and bottom 24 give height
     * 184 and bottom padding 8.
     */
    private fun adjustContainerPadding() {
        val view = heldView.findViewById<View>(ContentViewIds.content_container)
        val params = view.layoutParams
        params.height -= view.paddingBottom - view.paddingTop
        view.layoutParams =  params
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingTop)
    }

    /**
     * The label text is set first. Without animation the halves swap at once; with it,
     * NudgeAnimator gets the container and both halves and runs the CONDENSING direction.
     */
    fun setCondensedLabel(condensedLabel: String, animate: Boolean) {
        this.condensedLabel.text = condensedLabel

        if (!animate) {
            condensedView.setVisibility(View.VISIBLE)
            expandedView.setVisibility(View.GONE)
        } else {
            NudgeAnimator.animate(
                nudgeContainer,
                condensedView,
                expandedView,
                NudgeAnimator.NudgeDirection.CONDENSING
            )
        }
    }

    /**
     * Mirrors setCondensedLabel in the EXPANDING direction; spans in the expanded label become
     * tappable through the movement method set in init.
     */
    fun setExpandedLabels(expandedLabel: CharSequence, headingLabel: String, animate: Boolean) {
        this.expandedLabel.text = expandedLabel
        expandedHeadingLabel.text = headingLabel

        if (!animate) {
            condensedView.setVisibility(View.GONE)
            expandedView.setVisibility(View.VISIBLE)
        } else {
            NudgeAnimator.animate(
                nudgeContainer,
                condensedView,
                expandedView,
                NudgeAnimator.NudgeDirection.EXPANDING
            )
        }
    }

    fun getNudgeContainer(): ViewGroup {
        return nudgeContainer
    }

    /**
     * Each call returns a new mapped stream over the same click observable.
     */
    fun observeArticleClicks(): Observable<NoValue> {
        return articleClicks.map { toArticleClickValue(it) }
    }

    fun observeCallToActionClicks(): Observable<NoValue> {
        return nudgeCtaClicks.map { toCallToActionClickValue(it) }
    }

    fun observeCondensedClicks(): Observable<NoValue> {
        return condensedClicks.map { toCondensedClickValue(it) }
    }

    fun observeNudgeExpandClicks(): Observable<NoValue> {
        return nudgeExpandClicks.map { toNudgeExpandClickValue(it) }
    }

    /**
     * With preview data the card is shown and filled; otherwise the card is hidden and the
     * expanded URL is shown as text. Both paths end with the container visible and the CTA button
     * hidden, the reverse of showCallToAction.
     */
    fun bindArticle(article: Article) {
        val vanityUrl = article.vanityUrl
        val previewThumbnail = article.previewThumbnail
        val previewLinkDescription = article.linkDescription

        if (article.hasPreviewData()) {
            cardContainer.setVisibility(View.VISIBLE)
            noCardUrlView.setVisibility(View.GONE)

            // A null vanity URL, thumbnail or description skips its setter, so that view keeps
            // whatever it held before.
            vanityUrl?.let { setVanityUrl(it) }

            if (previewThumbnail != null) {
                bindPromoImage(previewThumbnail)
            }

            if (previewLinkDescription != null) {
                setCardTitle(previewLinkDescription)
            }
        } else {
            cardContainer.setVisibility(View.GONE)
            noCardUrlView.setVisibility(View.VISIBLE)
            showNoCardUrl(article.expandedUrl)
        }

        nudgeContainer.setVisibility(View.VISIBLE)
        nudgeCtaButton.setVisibility(View.GONE)
    }

    /**
     * Loads the thumbnail through an image request and tags the view with IMAGE_CARD_TAG and the
     * image type "card".
     */
    private fun bindPromoImage(imageInfo: ImageInfo) {
        cardImage.loadImage(ImageRequests.create(imageInfo))
        cardImage.setTag(IMAGE_CARD_TAG)
        cardImage.setDefaultDrawable(cardImage.getDefaultDrawable())
        cardImage.setImageType("card")
    }

    /**
     * The drawable may be null. It is tinted only when present, and a null icon clears the start
     * drawable of the condensed label.
     */
    fun setCondensedIcon(iconRes: Int, color: ColorStateList?) {
        val icon = resourceProvider.getDrawable(iconRes)

        if (icon != null) {
            icon.setTintList(color)
        }

        condensedLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Open so subclasses can change it. A clickable view gets a selector background from
     * SelectorDrawableFactory; otherwise the background is removed.
     */
    open fun setCondensedClickable(isClickable: Boolean) {
        condensedView.setClickable(isClickable)

        if (isClickable) {
            condensedView.setBackground(SelectorDrawableFactory.createSelectorDrawable(condensedView.getContext(), resourceProvider))
        } else {
            condensedView.setBackground(null)
        }
    }

    fun setExpandedHeadingIcon(iconRes: Int, color: ColorStateList?) {
        expandedHeadingImage.setImageResource(iconRes)
        ImageViewTints.setTint(expandedHeadingImage, color)
    }

    fun setContainerBackground(resId: Int) {
        nudgeContainer.setBackgroundResource(resId)
    }

    fun setContainerVisibility(visibility: Int) {
        nudgeContainer.setVisibility(visibility)
    }

    /**
     * Inside the visible container, shows only the CTA button and hides the card, URL card and
     * plain URL.
     */
    fun showCallToAction() {
        nudgeContainer.setVisibility(View.VISIBLE)
        urlCardView.setVisibility(View.GONE)
        nudgeCtaButton.setVisibility(View.VISIBLE)
        cardContainer.setVisibility(View.GONE)
        noCardUrlView.setVisibility(View.GONE)
    }

    /**
     * Puts a tinted link icon at the start and wraps the whole URL in NoOpUrlSpan, so the text is
     * marked as a URL without looking or acting like a link. Accessible clickable span support
     * then exposes that span to accessibility services.
     */
    private fun showNoCardUrl(expandedUrl: String) {
        val linkIcon = resourceProvider.getDrawable(ColorAttrs.ic_link)
        linkIcon?.setTint(resourceProvider.getColor(ColorIds2.link_icon_tint))
        noCardUrlView.setCompoundDrawablesRelativeWithIntrinsicBounds(linkIcon, null, null, null)

        val spannable = SpannableString(expandedUrl)
        spannable.setSpan(NoOpUrlSpan(expandedUrl), 0, expandedUrl.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        noCardUrlView.text = spannable
        androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(noCardUrlView)
    }

    /**
     * Text size comes in pixels from CardTextSizes. An empty title hides the view instead of
     * leaving a blank row.
     */
    private fun setCardTitle(title: String) {
        val titleView = cardContainer.findViewById<TextView>(CardViewIds.card_title)
        titleView.text = title
        titleView.setTag(CARD_TITLE_TAG)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CardTextSizes.getTextSize())
        titleView.setVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * Uses the same pattern as setCardTitle for the vanity URL view, including hiding it when the
     * string is empty.
     */
    private fun setVanityUrl(vanityUrl: String) {
        val vanityUrlView = cardContainer.findViewById<TextView>(CardViewIds.vanity_url)
        vanityUrlView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CardTextSizes.getTextSize())
        vanityUrlView.text = vanityUrl
        vanityUrlView.setTag(VANITY_URL_TAG)
        vanityUrlView.setVisibility(if (vanityUrl.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * A URLSpan whose click does nothing and whose draw-state update leaves the paint unchanged,
     * so no link colour or underline is applied.
     */
    private class NoOpUrlSpan(url: String) : URLSpan(url) {
        public override fun onClick(view: View) {
            // do nothing
        }

        override fun updateDrawState(ds: TextPaint) {
            // do nothing
        }
    }

    companion object {
        private const val IMAGE_CARD_TAG: String = "promo_image"
        private const val CARD_TITLE_TAG: String = "title"
        private const val VANITY_URL_TAG: String = "vanity_url"

        /**
         * Each mapper ignores the clicked view, which may be null, and returns NoValue.
         */
        private fun toArticleClickValue(view: View?): NoValue {
            return NoValue
        }

        private fun toCallToActionClickValue(view: View?): NoValue {
            return NoValue
        }

        private fun toCondensedClickValue(view: View?): NoValue {
            return NoValue
        }

        private fun toNudgeExpandClickValue(view: View?): NoValue {
            return NoValue
        }
    }
}
