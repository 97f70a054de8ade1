/*
 * View model whose state holds tabs built from the stored top-articles time window. The initial
 * state builds the tabs from the current window, and each later window emission rebuilds them.
 * Every change to the tabs property dispatches a timeline update intent that carries the new tabs.
 */
package com.twitter.longform.articles

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.TimelineUpdate
import unnamed.TopArticleTimelineViewState
import unnamed.TopArticlesRequestFactory
import unnamed.TopArticlesTimeWindowStore

class TopArticleTimelineViewModel(
    topArticleTimelinePreferences: TopArticlesTimeWindowStore,
    tabFactory: TopArticlesRequestFactory,
    releaseCompletable: CompletableAction,
) :
    MviViewModel(
        releaseCompletable,
        TopArticleTimelineViewState(tabs = tabFactory.createTabs(topArticleTimelinePreferences.timeWindow.milliseconds))
    ) {
    init {
        topArticleTimelinePreferences.timeWindowSubject.subscribe {
            applyState { copy(tabs = tabFactory.createTabs(it.milliseconds)) }
        }
        observeProperties(TopArticleTimelineViewState::tabs) {
            dispatchIntent(TimelineUpdate.UpdateTimeline(it.tabs))
        }
    }
}
