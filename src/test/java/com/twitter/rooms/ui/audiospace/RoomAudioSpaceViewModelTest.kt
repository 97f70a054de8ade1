/*
 * Drives RoomAudioSpaceViewModel through processIntent with ChatDetailAction values and reads the
 * results on two streams: effects() for ShareSheetAction values and the TabFilterHolder's filter
 * observable for participant filters. Each test builds a fresh holder and a view model seeded with
 * a RoomState, and subscribes test observers before sending any action so every emission is
 * recorded in order.
 */
package com.twitter.rooms.ui.audiospace

import com.twitter.rooms.model.helpers.RoomUserItem
import io.reactivex.subjects.CompletableSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import unnamed.ChatDetailAction
import unnamed.ParticipantFilter
import unnamed.ReleaseCompletable
import unnamed.RoomState
import unnamed.ShareSheetAction
import unnamed.TabFilterHolder
import java.util.Optional

class RoomAudioSpaceViewModelTest {

    @Test
    fun dismissCollapsesAnExpandedSheetThenDismissesItAndShowRequestsFiltersTheList() {
        val filters = TabFilterHolder()
        val viewModel = RoomAudioSpaceViewModel(
            ReleaseCompletable(CompletableSubject.create()),
            filters,
            RoomState(isExpanded = true)
        )
        val effects = viewModel.effects().test()
        val emitted = filters.getFilterObservable().test()

        // On an expanded state the first dismiss only collapses the sheet and emits no effect.
        viewModel.processIntent(ChatDetailAction.DismissRequested)
        assertFalse(viewModel.currentState.isExpanded)
        assertEquals(emptyList<ShareSheetAction>(), effects.values())

        // With the state now collapsed, the same action emits ShareSheetDismissed, the first and
        // only effect.
        viewModel.processIntent(ChatDetailAction.DismissRequested)
        assertEquals(listOf(ShareSheetAction.ShareSheetDismissed), effects.values())

        viewModel.processIntent(ChatDetailAction.ShowRequestsClicked)
        // The chosen filter arrives wrapped in an Optional, here holding Requests.
        assertEquals(listOf(Optional.of<ParticipantFilter>(ParticipantFilter.Requests)), emitted.values())
    }

    @Test
    fun infoShowsTheAccessSheetWithThePrimaryAdminsNameAndParticipantsShowsTheUnfilteredList() {
        val filters = TabFilterHolder()
        val admin = RoomUserItem("2", displayName = "Host", isPrimaryAdmin = true)
        val viewModel = RoomAudioSpaceViewModel(
            ReleaseCompletable(CompletableSubject.create()),
            filters,
            RoomState(participants = setOf(RoomUserItem("1", displayName = "Guest"), admin))
        )
        val effects = viewModel.effects().test()
        val emitted = filters.getFilterObservable().test()

        viewModel.processIntent(ChatDetailAction.InfoClicked)
        // The name comes from the participant flagged isPrimaryAdmin, so Host is shown and Guest
        // is not.
        assertEquals(listOf(ShareSheetAction.ShowSFAccessInfoSheet("Host")), effects.values())

        viewModel.processIntent(ChatDetailAction.ParticipantsClicked)
        // An empty Optional is what clears the filter and shows every participant.
        assertEquals(listOf(Optional.empty<ParticipantFilter>()), emitted.values())
    }
}
