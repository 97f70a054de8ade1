/*
 * Shows an error view or a retry view for a live event player, driven by error and media events.
 * attach subscribes to a state stream and then registers listeners on the attachment's event
 * dispatcher. Each event pushes an ErrorState into a subject, scan merges it with the previous
 * state, and render shows or hides the views. attach must run before events arrive, because the
 * subject does not replay earlier states.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.twitter.aeromod.liveevent.player.LiveEventPlayerErrorView
import com.twitter.aeromod.liveevent.player.LiveEventPlayerRetryView
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class LiveEventErrorPresenter(
    private val viewHolder: ErrorViewHolder,
    private val resources: Resources,
    private val telephonyUtil: NetworkQuality,
    private val observeOnScheduler: Scheduler
) : AttachmentAware {
    /**
     * Kept so the retry click can reach the attached controller; null until attach.
     */
    private var attachment: SurfaceController? = null
    private val disposables = CompositeDisposable()
    private val errorStateSubject: PublishSubject<ErrorState> = PublishSubject.create()

    override fun attach(attachment: SurfaceController) {
        this.attachment = attachment
        // scan emits EMPTY_STATE first, so both views are hidden right after attach, and then each
        // merged state follows. Merging and rendering both run on observeOnScheduler.
        disposables.add(
            errorStateSubject
                .observeOn(observeOnScheduler)
                .scan(EMPTY_STATE, ::mergeErrorStates)
                .subscribe(::render))

        // Listeners are registered only after the subscription exists, so no event they push is
        // lost.
        attachment.eventDispatcher.registerEventListeners()
    }

    private fun createMediaListener(): MediaEventListener.Handler {
        val mediaListener = object : MediaEventListener.Handler {

            override fun onSubmit(media: ParcelableItem2, startType: MediaStartType) {
                // A newly started media clears any earlier error.
                errorStateSubject.onNext(EMPTY_STATE)
            }
        }

        return mediaListener
    }

    private fun ActionDispatcher.registerEventListeners() {
        register(
            ErrorEventListener(object : ErrorEventListener.Handler {
                override fun onClear() {
                    errorStateSubject.onNext(EMPTY_STATE)
                }

                override fun onError(event: ErrorInfo) {
                    // Turns the error into a shown state, recoverable or not, whose message is
                    // picked by resolveErrorMessage.
                    errorStateSubject.onNext(ErrorObjectFactory.create(event, resources).toErrorState())
                }
            }))
        register(MediaEventListener(createMediaListener()))
    }

    private fun ErrorObject.toErrorState() = ErrorState(true, resolveErrorMessage(), isRecoverable)

    private fun render(errorState: ErrorState) {
        when {
            // A recoverable error shows the retry view with a click handler; any other shown error
            // uses the plain error view.
            !errorState.showError -> viewHolder.hideAll()
            errorState.isRecoverable -> showRetry(errorState.errorMessage)
            else -> viewHolder.showError(errorState.errorMessage)
        }
    }

    private fun ErrorObject.resolveErrorMessage(): String {
        return when {
            // Order matters here. Recoverable errors get the connection text or the general text
            // depending on connectivity. Error code 1 gets the blocked text. Any other error uses
            // its own message unless that message is blank.
            isRecoverable && !telephonyUtil.isConnected -> resources.getString(StringResources.video_connection_error)
            isRecoverable -> resources.getString(StringResources.video_general_error)
            errorCode == 1 -> resources.getString(StringResources.video_blocked_error)
            else -> if (message.isBlank()) {
                resources.getString(StringResources.video_general_error)
            } else {
                message
            }
        }
    }

    private fun showRetry(message: String) {
        viewHolder.showRetry(
            message,
            View.OnClickListener {
                // Clicking retry calls setControlRequired(false) on the attachment, if there is
                // one, and hides both views.
                attachment?.setControlRequired(false)
                viewHolder.hideAll()
            })
    }

    private fun mergeErrorStates(oldValue: ErrorState, newValue: ErrorState): ErrorState {
        // A recoverable error does not replace a non-recoverable one already shown. For example,
        // old (shown, not recoverable, "Blocked") plus new (shown, recoverable, "Retry") yields
        // (shown, not recoverable, "Blocked"). An empty state still clears it.
        return if (newValue.isRecoverable && newValue.showError && oldValue.showError && !oldValue.isRecoverable) {
            newValue.copy(isRecoverable = false, errorMessage = oldValue.errorMessage)
        } else {
            newValue
        }
    }

    class ErrorViewHolder(parent: View) {

        private val errorView = LazyView2<LiveEventPlayerErrorView>(parent.findViewById<ViewStub>(LiveEventIds.error_view_stub))

        private val retryView = LazyView2<LiveEventPlayerRetryView>(parent.findViewById<ViewStub>(LiveEventIds.retry_view_stub))

        /**
         * Each show method hides the other view, so at most one of the two is visible.
         */
        fun showError(errorMessage: String) {
            retryView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorView.view.setError(errorMessage)
        }

        fun showRetry(errorMessage: String, listener: View.OnClickListener) {
            retryView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            retryView.view.setError(errorMessage)
            retryView.view.setOnClickListener(listener)
        }

        fun hideAll() {
            errorView.visibility = View.GONE
            retryView.visibility = View.GONE
        }
    }

    data class ErrorState(
        val showError: Boolean,
        val errorMessage: String = "",
        val isRecoverable: Boolean = false
    )

    class ErrorPresenterFactory(
        private val telephonyUtil: NetworkQuality
    ) : lag<ViewGroup, LiveEventErrorPresenter> {
        override fun a(parent: ViewGroup): LiveEventErrorPresenter {
            // Presenters built here always render on the main thread scheduler.
            return LiveEventErrorPresenter(
                viewHolder = ErrorViewHolder(parent),
                resources = parent.resources,
                telephonyUtil = telephonyUtil,
                observeOnScheduler = Schedulers2.mainThread()
            )
        }
    }

    companion object {
        private val EMPTY_STATE = ErrorState(false)
        /**
         * Returns the shared instance, which is equal by value to any ErrorState(false).
         */
        fun getEmptyState() = EMPTY_STATE
    }
}
