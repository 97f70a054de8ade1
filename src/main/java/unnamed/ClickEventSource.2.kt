package unnamed

import android.view.View
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Provides click observables for views. Clicks can be throttled so that only one click is emitted
 * every x milliseconds.
 */
class ClickEventSource(
  private val eventSourceFactory: ItemSuggestionSource<View, BaseAdapter2>,
  private val globalClickExtensions: ViewClickSource2,
  releaseCompletable: CompletableAction
) : ViewClickSource {
  private val clickSubscriptions = DisposableBag<EventSourceId>()
  override fun observeViewThrottled(view: View, windowDurationMillis: Int): io.reactivex.Observable<View> {
    // Emits the first click, then drops later clicks until the window ends.
    return clicks(view).throttleFirst(windowDurationMillis.toLong(), TimeUnit.MILLISECONDS)
  }

  override fun observeViewClicks(view: View): io.reactivex.Observable<View> =
    super.observeViewClicks(view)

  /**
   * Each call makes a new subject, fed by observeViewClicks and stored under the renderer's id
   * until release.
   */
  override fun clicks(view: View): io.reactivex.Observable<View> =
    eventSourceFactory.loadFallback(view).let { renderer ->
      PublishSubject.create<View>().also { subject ->
        clickSubscriptions.add(
          renderer.provideRenderer(),
          globalClickExtensions.observeViewClicks(view).subscribe { subject.onNext(view) }
        )
      }
    }

  init {
    // Once releaseCompletable completes, every subscription is cleared and the subjects get no
    // more events.
    releaseCompletable.onCompleteRun(clickSubscriptions::clear)
  }
}
