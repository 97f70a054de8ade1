/*
 * Drives a show-more cursor prompt whose state says whether the nudge is shown, hidden or
 * dismissed. The starting state comes from buildState: hidden if the shared GapCursorTracker
 * already holds this item's cursor, otherwise shown. A click hides the prompt, records the cursor
 * in the tracker, starts a cursored fetch and logs the cursor type. A subscription set up in init
 * dismisses the prompt when a request for the same cursor fails.
 */
package com.twitter.timeline.itembinder.ui

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.EventNameBuilder
import unnamed.EventNamespace
import unnamed.EventSubscriptions
import unnamed.GapCursorTracker
import unnamed.IntegerStringConverter
import unnamed.ListFetcherEvent
import unnamed.NudgeDisplayState
import unnamed.ReleaseCompletable
import unnamed.ScribeAssociation
import unnamed.ShowMoreCursorPromptIntent
import unnamed.ShowMoreItem
import unnamed.UrtCursoredFetchDescriptor
import unnamed.UrtTwitterRequest
import unnamed.weaver

class ShowMoreCursorPromptViewModel(
    private val timelineItem: ShowMoreItem,
    private val gapRequests: GapCursorTracker,
    private val listFetcher: EventSubscriptions,
    private val association: ScribeAssociation?,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ShowMoreCursorPromptIntent, Nothing, NudgeDisplayState>(
    releaseCompletable,
    buildState(timelineItem, gapRequests)
) {
    override val intents: MviIntentTransformerBuilder<ShowMoreCursorPromptIntent> by weaver {
        on(ShowMoreCursorPromptIntent.Clicked::class) { requestCursorGap() }
    }

    init {
        // Only unsuccessful URT requests whose cursor equals this item's cursor pass; a null
        // request cursor never matches, since the safe call yields null and the elvis turns it
        // into false.
        listFetcher.onEvent()
            .ofType(ListFetcherEvent.RequestEvent::class.java)
            .map(ListFetcherEvent.RequestEvent::request)
            .ofType(UrtTwitterRequest::class.java)
            .filter { request -> !request.result.isSuccessful }
            .filter { urtRequest -> urtRequest.cursor?.equals(timelineItem.urtRequestCursor) ?: false }
            .subscribeInViewModel {
                setState {
                    NudgeDisplayState.Dismissed
                }
            }
    }

    companion object {
        private fun buildState(
            timelineItem: ShowMoreItem,
            gapRequests: GapCursorTracker
        ): NudgeDisplayState {
            val timelineCursor = timelineItem.urtRequestCursor
            return if (gapRequests.containsCursor(timelineCursor)) {
                NudgeDisplayState.Hidden
            } else {
                // The display treatment must be non-null whenever the cursor is untracked, or the
                // !! throws while the view model is being constructed.
                NudgeDisplayState.Show(timelineItem.urtRequestCursor.displayTreatment!!)
            }
        }
    }

    private fun requestCursorGap() {
        // Hiding comes first, so the prompt disappears before the tracker is updated or the fetch
        // starts.
        setState { NudgeDisplayState.Hidden }
        val cursor = timelineItem.urtRequestCursor
        gapRequests.addCursor(cursor)
        // From here on every tracker event rebuilds the state, so the prompt stays hidden while
        // the tracker holds the cursor and shows again if it no longer does.
        gapRequests.subscribeEvents { setState { buildState(timelineItem, gapRequests) } }
        listFetcher.fetch(UrtCursoredFetchDescriptor(6, timelineItem.urtRequestCursor))
        logCursorType(timelineItem.urtRequestCursor.cursorType)
    }

    private fun logCursorType(cursorType: Int) {
        Analytics.log(
            ClientEventLog(
                EventNameBuilder.of(
                    namespace = EventNamespace.create(
                        page = association?.page ?: "tweet",
                        section = "",
                        component = "cursor",
                        element = "",
                    ),
                    action = "click"
                )
            )
                .withAssociation(association)
                .withValue(IntegerStringConverter().convertToString(cursorType))
        )
    }
}
