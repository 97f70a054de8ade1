package com.twitter.rooms.ui.audiospace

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

        viewModel.processIntent(ChatDetailAction.DismissRequested)
        assertFalse(viewModel.currentState.isExpanded)
        assertEquals(emptyList<ShareSheetAction>(), effects.values())

        viewModel.processIntent(ChatDetailAction.DismissRequested)
        assertEquals(listOf(ShareSheetAction.ShareSheetDismissed), effects.values())

        viewModel.processIntent(ChatDetailAction.ShowRequestsClicked)
        assertEquals(listOf(Optional.of<ParticipantFilter>(ParticipantFilter.Requests)), emitted.values())
    }
}
