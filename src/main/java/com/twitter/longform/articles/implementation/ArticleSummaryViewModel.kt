/*
 * Turns an article timeline item into a summary view state and converts sheet-state intents into
 * navigation and scribe effects. The initial state is read once at construction to emit an
 * impression effect. After that, handleIntent reads the current state for each Closed or Open
 * intent and emits a navigation effect followed by a matching scribe effect. No new view state is
 * produced here; every output is an effect.
 */
package com.twitter.longform.articles.implementation

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ArticleAction
import unnamed.ArticleSummaryViewState
import unnamed.ArticleTimelineItem
import unnamed.MviIntentTransformerBuilder
import unnamed.ReleaseCompletable
import unnamed.SheetState
import unnamed.createArticleSummaryViewState
import unnamed.tryMapSocialContext
import unnamed.weaver

internal class ArticleSummaryViewModel(
    timelineItem: ArticleTimelineItem,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ArticleSummaryViewState, SheetState, ArticleAction>(
    releaseCompletable,
    createArticleSummaryViewState(timelineItem)
) {
    init {
        // Report an impression for the initial state.
        viewState { state -> emitViewState(state) }
    }

    override val intents: MviIntentTransformerBuilder<SheetState> by weaver { }

    override fun handleIntent(intent: SheetState) {
        // Closed leads to the article details screen. The author's user id is passed only when the
        // social context maps, and is null otherwise. Intents other than Closed and Open are
        // ignored.
        if (intent == SheetState.Closed) {
            viewState { newState ->
                emitEffect(
                    ArticleAction.NavigateToDetails(
                        newState.title,
                        newState.socialContext.tryMapSocialContext()?.userId,
                        newState.id
                    )
                )
                emitEffect(
                    ArticleAction.ScribeArticleNavigateToDetailsClick(
                        newState.id,
                        newState.domain,
                        newState.articleUrl,
                        newState.articlePosition,
                        newState.shareCount
                    )
                )
            }
        } else if (intent == SheetState.Open) {
            // Open navigates straight to the article URL. Its scribe event also carries the domain
            // URL, which the details-click event leaves out.
            viewState { newState ->
                emitEffect(ArticleAction.NavigateToArticle(newState.articleUrl))
                emitEffect(
                    ArticleAction.ScribeArticleThumbnailOpenLink(
                        newState.id,
                        newState.domain,
                        newState.articleUrl,
                        newState.articlePosition,
                        newState.shareCount,
                        newState.domainUrl
                    )
                )
            }
        }
    }

    /**
     * Despite its name, this only emits a scribe impression effect built from the state's fields
     * and does not publish a view state.
     */
    private fun emitViewState(newState: ArticleSummaryViewState) {
        with(newState) {
            emitEffect(
                ArticleAction.ScribeArticleImpression(
                    id,
                    domain,
                    articleUrl,
                    articlePosition,
                    shareCount,
                    domainUrl
                )
            )
        }
    }
}
