/*
 * Drives a show-more cursor whose modal state is shown or hidden. The starting state comes from
 * buildState: hidden when the shared GapCursorTracker already holds the item's cursor, otherwise
 * shown with the cursor's display treatment, which is passed on even if null. A pending resolution
 * intent hides it, records the cursor, subscribes to tracker events and starts a cursored fetch;
 * only one cursor type also gets a click log.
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
import unnamed.ModalState
import unnamed.ReleaseCompletable
import unnamed.Resolution
import unnamed.ScribeAssociation
import unnamed.ShowMoreItem
import unnamed.UrtCursoredFetchDescriptor
import unnamed.weaver

class ShowMoreCursorViewModel(
    private val timelineItem: ShowMoreItem,
    private val gapRequests: GapCursorTracker,
    private val listFetcher: EventSubscriptions,
    private val association: ScribeAssociation?,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<Resolution, Nothing, ModalState>(
    releaseCompletable,
    buildState(timelineItem, gapRequests)
) {
    companion object {
        private fun buildState(
            timelineItem: ShowMoreItem,
            gapRequests: GapCursorTracker
        ): ModalState {
            val timelineCursor = timelineItem.urtRequestCursor
            return if (gapRequests.containsCursor(timelineCursor)) {
                ModalState.Hidden
            } else {
                ModalState.Shown(timelineItem.urtRequestCursor.displayTreatment)
            }
        }
    }

    override val intents: MviIntentTransformerBuilder<Resolution> by weaver {
        on(Resolution.Pending::class) { requestCursorGap() }
    }

    private fun requestCursorGap() {
        val cursor = timelineItem.urtRequestCursor
        setState { ModalState.Hidden }
        gapRequests.addCursor(cursor)
        // Each tracker event rebuilds the state from the tracker, so the modal reappears if the
        // cursor is dropped from it.
        gapRequests.subscribeEvents { setState { buildState(timelineItem, gapRequests) } }
        listFetcher.fetch(UrtCursoredFetchDescriptor(6, cursor))
        val cursorType = cursor.cursorType
        // Only cursor type 9 is logged; for every other type the fetch still runs but no analytics
        // event is sent.
        if (9 == cursorType) {
            logCursorType(cursorType)
        }
    }

    private fun logCursorType(cursorType: Int) {
        // The event page is the association's page, or tweet when there is no association, and the
        // cursor type is attached as the event value.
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
