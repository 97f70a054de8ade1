/*
 * Binds one article summary row. It renders an ArticleSummaryViewState into views looked up once
 * from rootView, turns taps into sheet open and close intents, and carries out article effects by
 * navigating or logging. renderState styles a GroupedRowView root and then passes the state to
 * stateWatcher, whose blocks are each keyed on one state property. The feature-gated ad-free check
 * drives both the badge and two of the logging calls.
 */
package unnamed

import android.content.res.Resources
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.view.GroupedRowView
import com.twitter.ui.widget.FacepileView

/**
 * The dependencies split by role: uriNavigator opens an article URL, navigator opens the details
 * timeline, and logger records impressions and clicks. The domain manager and subscriptionFeatures
 * together decide ad-free status.
 */
class AdFreeArticleRowBinder(
    private val rootView: View,
    private val uriNavigator: TweetDetailSource,
    private val navigator: Navigator<*>,
    private val logger: ArticleRowLogger,
    private val adFreeArticlesDomainManager: AdFreeDomainManager,
    private val subscriptionFeatures: SubscriptionFeatures
) : ViewDelegate<ArticleSummaryViewState, SheetState3, ArticleAction> {


    /**
     * The views are resolved once, at construction, so rootView must already hold every one of
     * these ids.
     */
    private val domainText: TextView = rootView.findViewById(ViewIds10.domain)
    private val timestampText: TextView = rootView.findViewById(ViewIds10.timestamp)
    private val titleText: TextView = rootView.findViewById(ViewIds10.title)
    private val descriptionText: TextView = rootView.findViewById(ViewIds10.description)
    private val thumbnailImage: FrescoMediaImageView = rootView.findViewById(ViewIds10.thumbnail_image)
    private val socialProofContainer: View = rootView.findViewById(ViewIds10.social_proof_container)
    private val facepile: FacepileView = rootView.findViewById(ViewIds10.facepile)
    private val socialProofText: TextView = rootView.findViewById(ViewIds10.social_proof_text)
    private val timestampGroup: View = rootView.findViewById(ViewIds10.timestamp_group)
    private val thumbnailGroup: View = rootView.findViewById(ViewIds10.thumbnail_group)
    private val adFreeBadge: View = rootView.findViewById(ViewIds10.ad_free_badge)
    private val resources: Resources = rootView.resources

    private val stateWatcher: StateWatcher<ArticleSummaryViewState> =
        watch<ArticleSummaryViewState> {
            distinct(arrayOf((ArticleSummaryViewState::domain))) {
                domainText.text = domain
            }

            distinct(arrayOf(ArticleSummaryViewState::domainUrl)) {
                // The badge keys on domainUrl, not domain, because isAdFreeDomain matches on the
                // URL.
                adFreeBadge.visibility = if (isAdFreeDomain(domainUrl)) 0 else 8
            }

            distinct(arrayOf(ArticleSummaryViewState::timestamp)) {
                // Visibility is reset on every change, so a timestamp that becomes null hides the
                // group even though the old text stays in place.
                timestampGroup.visibility = if (timestamp != null) 0 else 8

                timestamp?.let {
                    // With hour resolution, a timestamp 90 minutes before now reads as 1 hour ago.
                    timestampText.text = DateUtils.getRelativeTimeSpanString(it.time,
                        Clock3.currentTimeMillis(), DateUtils.HOUR_IN_MILLIS)
                }
            }

            distinct(arrayOf(ArticleSummaryViewState::title)) {
                titleText.text = title
            }

            distinct(arrayOf(ArticleSummaryViewState::description)) {
                descriptionText.visibility = if (description != null) 0 else 8
                description?.let { descriptionText.text = it }
            }

            distinct(arrayOf(ArticleSummaryViewState::image)) {
                thumbnailGroup.visibility = if (image != null) 0 else 8

                image?.let { thumbnailImage.setImageRequest(ImageRequest.fromUrl(it)) }
            }

            distinct(arrayOf(ArticleSummaryViewState::socialContext)) {
                // When no social proof resolves, the whole container is hidden and neither the
                // facepile nor the text is touched.
                val socialProof = resolveSocialProof(socialContext)
                socialProofContainer.visibility = if (socialProof != null) 0 else 8

                socialProof?.let {
                    with(facepile) {
                        setAvatarUrls(it.serverContextImageUrls)
                    }

                    with (socialProofText) {
                        text = it.displayText
                        // The qualified this is needed because inside with it refers to the
                        // TextView.
                        setRoleDescription(
                            socialProofText,
                            this@AdFreeArticleRowBinder.resources.getString(SocialProofStringRes.social_proof_role)
                        )
                    }
                }
            }
        }

    /**
     * A tap on the social proof container emits Closed, and a tap anywhere on rootView emits Open.
     */
    override fun intents(): io.reactivex.Observable<SheetState3> {
        return io.reactivex.Observable.mergeArray(
            socialProofContainer.clicks().map { SheetState3.Closed },
            rootView.clicks().map { SheetState3.Open }
        )
    }

    override fun handleEffect(effect: ArticleAction) {
       when (effect) {
           is ArticleAction.NavigateToArticle -> uriNavigator.navigate(effect.url)
           is ArticleAction.NavigateToDetails -> {
               // The details route is a timeline request built from the article id and sent
               // through navigator, not uriNavigator.
               ArticleTimelineRequest.buildArticleTimeline(rootView.resources, effect.articleId).let {
                   navigator.navigateTo(it)
               }
           }
           is ArticleAction.ScribeArticleThumbnailOpenLink -> {
               logger.logOpenLink(
                   effect.articleId,
                   effect.publisherName,
                   effect.url,
                   effect.articlePosition,
                   effect.shareCount,
                   isAdFreeDomain(effect.domainUrl)
               )
           }
           is ArticleAction.ScribeArticleNavigateToDetailsClick -> {
               // Unlike the open-link and impression events, details clicks are logged without the
               // ad-free flag.
               logger.logDetailsClick(
                   effect.articleId,
                   effect.publisherName,
                   effect.url,
                   effect.articlePosition,
                   effect.shareCount
               )
           }
           is ArticleAction.ScribeArticleImpression -> {
               logger.logImpression(
                   effect.articleId,
                   effect.publisherName,
                   effect.url,
                   effect.articlePosition,
                   effect.shareCount,
                   isAdFreeDomain(effect.domainUrl)
               )
           }
       }
    }

    override fun renderState(state: ArticleSummaryViewState) {
        // The style is applied on every render, before the state update, and only when the root is
        // a GroupedRowView.
        if (rootView is GroupedRowView) {
            rootView.setStyle(2)
        }

        stateWatcher.update(state)
    }

    /*
    Feature flag is checked to determine whether to scribe ad free or non ad free domains.
     */
    private fun isAdFreeDomain(domainUrl: String): Boolean {
        // When the feature is off, && short-circuits, so the domain manager is never consulted and
        // every URL yields false.
        return subscriptionFeatures.isAdFreeArticlesEnabled() &&
                adFreeArticlesDomainManager.matchesAdFreeDomain(domainUrl)
    }

    /**
     * Only the row view is passed in, so the implementation must supply the other dependencies.
     */
    interface Factory {
        fun create(
            rootView: View
        ): AdFreeArticleRowBinder
    }
}
