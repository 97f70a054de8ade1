/*
 * Installs the "filament" dynamic-delivery module and reports progress through states().
 * Construction starts the install and subscribes to component status. onLoaderEvent then drives a
 * private state machine of Idle, DownloadInProgress, Installing and Completed, forwarding
 * progress, errors and completion to eventSubject. refresh either starts a download with one retry
 * from Idle or repeats installation from Installing. Once the subject completes, states() hands
 * out a one-shot Completed instead.
 */
package unnamed

import com.twitter.app.dynamicdelivery.manager.DynamicDeliveryInstallManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class FilamentLoader(
    private val initializationDelegate: Dismissible3,
    private val dynamicDeliveryInstallManager: DynamicDeliveryInstallManager
) : StateSource {
    private var state: LoaderState = LoaderState.Idle
    /**
     * A PublishSubject does not replay, so a subscriber only sees states emitted after it
     * subscribes.
     */
    private val eventSubject: PublishSubject<StateSource.State> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    init {
        dynamicDeliveryInstallManager.installModule(FILAMENT_MODULE_NAME)
        // Status stream errors are logged and end the subscription; status events reach
        // onLoaderEvent.
        disposables.add(dynamicDeliveryInstallManager.installComponent(FILAMENT_MODULE_NAME).subscribe({ status ->
            onLoaderEvent(status)
        }, ErrorReporter3::logException))
    }

    private fun onLoaderEvent(status: DynamicComponentStatus) {
        when (status) {
            is DynamicComponentStatus.LoadComplete -> {
                // The state is set before installModule, so if installation throws an Error the
                // state stays Installing and refresh can try again.
                state = LoaderState.Installing
                installModule()
            }

            is DynamicComponentStatus.ErrorStatus -> {
                onDownloadError(status.throwable)
            }

            is DynamicComponentStatus.Progress -> {
                eventSubject.onNext(StateSource.State.Progress(status.progress))
            }

            is DynamicComponentStatus.DownloadComplete -> {
                // Emits Completed without completing the subject; later subscribers get a single Completed
                // from states().
                state = LoaderState.Completed
                eventSubject.onNext(StateSource.State.Completed)
            }

            else -> {}
        }
    }

    // Retries the download while retries remain, otherwise reports the error.
    private fun onDownloadError(e: Throwable) {
        (state as? LoaderState.DownloadInProgress?).let {
            // Precondition: an error is only accepted while a download is in progress; in any
            // other state checkNotNull throws IllegalStateException.
            checkNotNull(it) { "Incorrect state" }
        }.run {
            // Example: refresh from Idle sets retriesLeft to 1. The first error moves to
            // DownloadInProgress(0) and retries, and the second error returns to Idle and emits
            // Error.
            if (retriesLeft == 0) {
                state = LoaderState.Idle
                eventSubject.onNext(StateSource.State.Error(e))
            } else {
                state = LoaderState.DownloadInProgress(retriesLeft - 1)
                retryDownload()
            }
        }
    }

    private fun retryDownload() {
        dynamicDeliveryInstallManager.installModule(FILAMENT_MODULE_NAME)
    }

    private fun installModule() {
        try {
            // Dismisses the initialization delegate before announcing completion and closing the
            // subject.
            initializationDelegate.dismiss()
            eventSubject.onNext(StateSource.State.Completed)
            eventSubject.onComplete()
            // State is set after onComplete, so states() switches to the one-shot Completed only after
            // the subject has finished.
            state = LoaderState.Completed
        } catch (e: Error) {
            // Only Error is caught. The error is emitted, and both the subject and the Installing
            // state stay open for a later refresh.
            eventSubject.onNext(StateSource.State.Error(e))
        }
    }

    override fun states(): Observable<StateSource.State> {
        // Once Completed, callers get a single Completed state instead of the finished subject.
        return if (state is LoaderState.Completed)
            Observable.just<StateSource.State>(StateSource.State.Completed)
        else
            eventSubject
    }

    override fun refresh() {
        when (state) {
            is LoaderState.Idle -> {
                // A fresh download allows one retry before an error is reported.
                state = LoaderState.DownloadInProgress(1)
                retryDownload()
            }

            is LoaderState.Installing ->
                installModule()

            else -> {}
        }
    }


    private sealed class LoaderState {
        object Idle : LoaderState()
        data class DownloadInProgress(val retriesLeft: Int) : LoaderState()
        object Installing : LoaderState()
        object Completed : LoaderState()
    }

    companion object {
        /**
         * The same module name is used by the initial install and every retry.
         */
        private const val FILAMENT_MODULE_NAME: String = "filament"
    }

}
