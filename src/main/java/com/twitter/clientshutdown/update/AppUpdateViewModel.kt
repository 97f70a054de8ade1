/*
 * Drives the app update screen by holding which view is shown, starting at SHOW_CHECKING_STATUS.
 * Callers report a status through onUpdateStatus, which maps it to a view, dispatches that state
 * and then emits the matching effects. Presses on either child view model switch the view to
 * SHOW_UPDATE_IN_PROGRESS and are re-published on updateAvailableEvents or updateFromStoreEvents.
 * The Resurrected shutdown event becomes a ClientResurrected effect.
 */
package com.twitter.clientshutdown.update

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.Observable
import unnamed.AppUpdateEffect
import unnamed.AppUpdateStatus
import unnamed.AppUpdateViewState
import io.reactivex.subjects.PublishSubject
import unnamed.IntentProcessorRegistry
import unnamed.NoValue
import unnamed.ReleaseCompletable
import unnamed.ScreenEvent
import unnamed.ShownView
import unnamed.ShutdownEvent
import unnamed.createStore

class AppUpdateViewModel(
    private val updateAvailableViewModel: UpdateAvailableViewModel,
    private val updateFromStoreViewModel: UpdateFromStoreViewModel,
    private val clientShutdownEvents: Observable<ShutdownEvent>,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<AppUpdateViewState, ScreenEvent, AppUpdateEffect>(
    releaseCompletable,
    AppUpdateViewState(ShownView.SHOW_CHECKING_STATUS, true)
) {
    /**
     * These subjects are private and exposed only as Observable, so outside code can subscribe but
     * cannot emit.
     */
    private val updateAvailableSignal: PublishSubject<NoValue> = PublishSubject.create<NoValue>()
    private val updateFromStoreSignal: PublishSubject<NoValue> = PublishSubject.create<NoValue>()

    /**
     * A Default intent only switches the view to in-progress; it emits no effect and nothing on
     * the outward streams.
     */
    override val intents: IntentProcessorRegistry<ScreenEvent> by createStore<ScreenEvent> {
        registerProcessor<ScreenEvent.Default> {
            dispatchState {
                copy(shownView = ShownView.SHOW_UPDATE_IN_PROGRESS)
            }
        }
    }

    val updateAvailableEvents: Observable<NoValue>
        get() = updateAvailableSignal
    val updateFromStoreEvents: Observable<NoValue>
        get() = updateFromStoreSignal

    init {
        bindChildViewModels()
        bindShutdownEvents()
    }

    /**
     * For CANCELED, applyUpdateStatus resets the view and emits no status effect, so
     * UpdateCanceled comes only from emitCancelEvent.
     */
    fun onUpdateStatus(appUpdateStatus: AppUpdateStatus) {
        applyUpdateStatus(appUpdateStatus)
        emitCancelEvent(appUpdateStatus)
    }

    private fun bindChildViewModels() {
        // Each child signal updates state first, then pushes to its outward subject, then
        // dispatches its effect; the two paths differ only in subject and effect.
        bindSignal(updateAvailableViewModel.signal) {
            dispatchState {
                copy(shownView = ShownView.SHOW_UPDATE_IN_PROGRESS)
            }
            updateAvailableSignal.onNext(NoValue)
            dispatchEvent(AppUpdateEffect.UpdateRequested)
        }
        bindSignal(updateFromStoreViewModel.noValueSubject) {
            dispatchState {
                copy(shownView = ShownView.SHOW_UPDATE_IN_PROGRESS)
            }
            updateFromStoreSignal.onNext(NoValue)
            dispatchEvent(AppUpdateEffect.StoreUpdateRequested)
        }
    }

    private fun bindShutdownEvents() {
        // Every shutdown event other than Resurrected is dropped before it reaches the screen.
        val events = clientShutdownEvents.filter { it == ShutdownEvent.Resurrected }
        bindSignal(events) {
            dispatchEvent(AppUpdateEffect.ClientResurrected)
        }
    }

    private fun applyUpdateStatus(appUpdateStatus: AppUpdateStatus) {
        // Several statuses share a view: FAILED gives SHOW_UPDATE_NOT_AVAILABLE and so an
        // UpdateNotAvailable effect, while CANCELED, UPDATED and OTHER fall back to checking
        // status.
        val shownView = when (appUpdateStatus) {
            AppUpdateStatus.AVAILABLE -> ShownView.SHOW_UPDATE_AVAILABLE
            AppUpdateStatus.NOT_AVAILABLE -> ShownView.SHOW_UPDATE_NOT_AVAILABLE
            AppUpdateStatus.IN_PROGRESS -> ShownView.SHOW_UPDATE_IN_PROGRESS
            AppUpdateStatus.CANCELED -> ShownView.SHOW_CHECKING_STATUS
            AppUpdateStatus.FAILED -> ShownView.SHOW_UPDATE_NOT_AVAILABLE
            AppUpdateStatus.IN_APP_NOT_SUPPORTED -> ShownView.SHOW_UPDATE_FROM_STORE
            AppUpdateStatus.UPDATED -> ShownView.SHOW_CHECKING_STATUS
            AppUpdateStatus.OTHER -> ShownView.SHOW_CHECKING_STATUS
        }
        dispatchState { copy(shownView = shownView) }
        emitStatusEvent(shownView)
    }

    private fun emitStatusEvent(shownView: ShownView) {
        // Any other view, such as checking status or in progress, emits nothing, so IN_PROGRESS,
        // UPDATED and OTHER change state silently.
        when (shownView) {
            ShownView.SHOW_UPDATE_AVAILABLE -> dispatchEvent(AppUpdateEffect.UpdateAvailable)
            ShownView.SHOW_UPDATE_NOT_AVAILABLE -> dispatchEvent(AppUpdateEffect.UpdateNotAvailable)
            ShownView.SHOW_UPDATE_FROM_STORE -> dispatchEvent(AppUpdateEffect.UpdateFromStore)
            else -> Unit
        }
    }

    private fun emitCancelEvent(appUpdateStatus: AppUpdateStatus) {
        if (appUpdateStatus == AppUpdateStatus.CANCELED) {
            dispatchEvent(AppUpdateEffect.UpdateCanceled)
        }
    }
}
