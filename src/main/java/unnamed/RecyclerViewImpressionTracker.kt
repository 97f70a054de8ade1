package unnamed

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import unnamed.ScrollStateMonitor.ScrollState

/**
 * A utility that reports analytics impressions for scroll containers.
 *
 * @param recyclerView The view that contains the data.
 * @param releaseCompletable Signals when scoped resources are to be cleared.
 * @param reporter An impression reporter that handles scoped logging configuration.
 */
class RecyclerViewImpressionTracker internal constructor(
   recyclerView: RecyclerView,
   releaseCompletable: CompletableAction,
   private val reporter: ClientEventLogger
) {

   private val subscriptions = CompositeDisposable()

   /** Monitors the scroll state of the recycler view. */
   private val scrollObserver = ScrollStateMonitor(recyclerView, releaseCompletable)

   init {
      // Disables any subscriptions on release.
      releaseCompletable.onCompleteRun { subscriptions.clear() }
   }

   /** Subscribe to scrollable event. */
   fun subscribeToScrollEvents() {
      // Other scroll states are ignored. Each call adds another subscription, so calling twice
      // logs every event twice.
      subscriptions.add(scrollObserver.scrollEvents().subscribe({ state ->
         when (state) {
            // Dragging towards the end is logged as scroll_left and dragging towards the start as
            // scroll_right.
            ScrollState.DRAGGING_TOWARDS_END -> reporter.reportEvent(null, "scroll_left")
            ScrollState.DRAGGING_TOWARDS_START -> reporter.reportEvent(null, "scroll_right")
            ScrollState.REACHED_END -> reporter.reportEvent(null, "reached_end")
         }
      }))
   }

   /** Report that the view is being displayed. */
   fun reportImpression() {
      // Passes an empty string where scroll events pass null.
      reporter.reportEvent("", "impression")
   }

   /** Factory to tracker. */
   interface Factory {
      fun create(rootView: RecyclerView): RecyclerViewImpressionTracker
   }
}
