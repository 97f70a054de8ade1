/*
 * Keeps this binder registered with InAppMessageCoordinator while its view is active. It registers
 * on each show or focus event and unregisters on destroy. Each of the two subscriptions is held in
 * its own CompositeDisposable, which is cleared when that lifecycle stream completes. bind creates
 * the pending message's card view in the given container, or in the root view group when none is
 * given, and shows it.
 */
package unnamed

import android.app.Activity
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * [MessageBinder] for in-app messages that registers with the [InAppMessageCoordinator] as the view lifecycle changes.
 */
internal class InAppMessageHandler(
    private val activity: Activity,
    inAppMessageManager: InAppMessageCoordinator,
    viewLifecycle: ViewLifecycle,
    private val viewResolver: RootViewHolder
) : MessageBinder {

    /**
     * Both subscriptions start in the constructor and pass this before construction finishes. The
     * coordinator can therefore hold a reference to a handler whose init has not yet completed.
     */
    init {
        val focusMessageDisposables = CompositeDisposable()
        viewLifecycle.observe()
            .filter { lifecycleEvent ->
                lifecycleEvent == ViewLifecycleEvent.ON_SHOW || lifecycleEvent == ViewLifecycleEvent.ON_FOCUS
            }
            .doOnComplete(DisposeOnCompleteFocus(focusMessageDisposables))
            .subscribe(OnFocusMessageHandler(inAppMessageManager, this))
            .let(focusMessageDisposables::add)

        val hideMessageDisposables = CompositeDisposable()
        viewLifecycle.observeDestroy()
            .doOnComplete(DisposeOnCompleteHide(hideMessageDisposables))
            .subscribe(OnHideMessageHandler(inAppMessageManager, this))
            .let(hideMessageDisposables::add)
    }

    override fun bind(pendingMessage: RoomCardBinder, containerView: View?): ResultSource {
        // A null containerView falls back to the root view group from viewResolver.
        return pendingMessage.createCardView(containerView ?: viewResolver.rootViewGroup).show()
    }

    override fun canBind(): Boolean = activity.isFinishing

    private class DisposeOnCompleteFocus(
        private val disposableBag: CompositeDisposable
    ) : Action {

        override fun run() {
            disposableBag.clear()
        }
    }

    private class OnFocusMessageHandler(
        private val inAppMessageManager: InAppMessageCoordinator,
        private val messageHandler: InAppMessageHandler
    ) : Consumer<ViewLifecycleEvent> {

        /**
         * The event value is ignored. Every show or focus event registers again, so repeated
         * events give repeated registerPresenter calls.
         */
        override fun accept(t: ViewLifecycleEvent?) {
            inAppMessageManager.registerPresenter(messageHandler)
        }
    }

    private class DisposeOnCompleteHide(
        private val disposableBag: CompositeDisposable
    ) : Action {
        override fun run() {
            disposableBag.clear()
        }
    }

    private class OnHideMessageHandler(
        private val inAppMessageManager: InAppMessageCoordinator,
        private val messageHandler: InAppMessageHandler
    ) : Consumer<NoValue> {
        override fun accept(t: NoValue?) {
            inAppMessageManager.unregisterPresenter(messageHandler)
        }
    }
}
