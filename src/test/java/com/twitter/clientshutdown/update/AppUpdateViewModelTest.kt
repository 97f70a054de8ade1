/*
 * Checks how AppUpdateViewModel turns update statuses and child view model intents into the shown
 * page and into effects. The parent view model is built from an UpdateAvailableViewModel, an
 * UpdateFromStoreViewModel, a subject of shutdown events and one ReleaseCompletable that all of
 * them share. The test feeds statuses, an intent and shutdown events one at a time, and checks
 * both the current state and the complete ordered list of effects.
 */
package com.twitter.clientshutdown.update

import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AppUpdateEffect
import unnamed.AppUpdateStatus
import unnamed.ReleaseCompletable
import unnamed.ShownView
import unnamed.ShutdownEvent
import unnamed.UpdateAvailableIntent

class AppUpdateViewModelTest {

    @Test
    fun statusesPickThePageAndTheUpdateRequestReachesTheController() {
        // A single ReleaseCompletable is shared by the two child view models and the parent.
        val release = ReleaseCompletable(CompletableSubject.create())
        val available = UpdateAvailableViewModel(release)
        val shutdownEvents = PublishSubject.create<ShutdownEvent>()
        val viewModel = AppUpdateViewModel(available, UpdateFromStoreViewModel(release), shutdownEvents, release)
        // Both test observers subscribe before any input, so every effect and every update request
        // is recorded.
        val effects = viewModel.effects().test()
        val updateRequests = viewModel.updateAvailableEvents.test()

        viewModel.onUpdateStatus(AppUpdateStatus.AVAILABLE)
        assertEquals(ShownView.SHOW_UPDATE_AVAILABLE, viewModel.currentState.shownView)

        // An intent handled by the child view model reaches the parent: the page switches to
        // in-progress and exactly one update request is emitted.
        available.processIntent(UpdateAvailableIntent.Empty)
        assertEquals(ShownView.SHOW_UPDATE_IN_PROGRESS, viewModel.currentState.shownView)
        assertEquals(1, updateRequests.valueCount())

        viewModel.onUpdateStatus(AppUpdateStatus.CANCELED)
        assertEquals(ShownView.SHOW_CHECKING_STATUS, viewModel.currentState.shownView)

        // Shutdown on its own is expected to add no effect; the list ends with ClientResurrected,
        // which comes only from Resurrected.
        shutdownEvents.onNext(ShutdownEvent.Shutdown)
        shutdownEvents.onNext(ShutdownEvent.Resurrected)
        assertEquals(
            listOf(
                AppUpdateEffect.UpdateAvailable,
                AppUpdateEffect.UpdateRequested,
                AppUpdateEffect.UpdateCanceled,
                AppUpdateEffect.ClientResurrected
            ),
            effects.values()
        )
    }
}
