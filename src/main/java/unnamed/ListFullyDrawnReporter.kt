package unnamed

import android.app.Activity
import android.view.ViewTreeObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * An implementation of a fully drawn reporter for list views.
 */
class ListFullyDrawnReporter(listWrapper: ListViewController, listContentChangedEventObservable: EventSource<ListContentChangedEvent<Any>>, activity: Activity) {

    /**
     * Handles ListContentChanged events by manually reporting the activity as fully drawn
     * the first time ListContentChanged events occur.
     */
    private class ListContentChangedHandler(private val subscriptions: CompositeDisposable, private val listWrapper: ListViewController,
                                            private val activity: Activity) : ThrowingConsumer2<Any> {
        /**
         * Runs on any content event; disposing the shared composite stops later events from
         * reaching this handler.
         */
        override fun accept(t: Any) {
            listWrapper.addPreDrawListener(FullyDrawnOnPreDraw(activity, listWrapper))
            subscriptions.dispose()
        }
    }

    /**
     * The pre-draw listener which actually reports the [Activity] fully drawn.
     */
    private class FullyDrawnOnPreDraw(private val activity: Activity, private val listWrapper: ListViewController) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            // A SecurityException from the report is swallowed so drawing still proceeds.
            try {
                activity.reportFullyDrawn()
            } catch (e: SecurityException) {
                // Reporting is best effort; a refused report is ignored.
            }
            listWrapper.removePreDrawListener(this)
            // Returning true lets the current draw pass go ahead.
            return true
        }
    }

    init {
        val onFirstEvent = listContentChangedEventObservable.observe()
        // The handler gets the same composite its subscription is added to, so it can dispose that
        // subscription from inside.
        val subscriptions = CompositeDisposable()
        subscriptions.add(onFirstEvent.subscribe(ListContentChangedHandler(subscriptions, listWrapper, activity)))
    }
}
