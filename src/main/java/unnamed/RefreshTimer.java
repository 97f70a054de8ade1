/*
 * Emits periodic ticks at a configurable interval and rebuilds the underlying interval stream when
 * the interval changes. Each interval stream forwards its counts into one shared subject, so
 * getTicks subscribers keep a single stream across restarts. The composite disposable holds the
 * current interval subscription, and lastIntervalSeconds records its period. A period of zero or
 * less yields a stream that never emits, which stops ticks without completing them.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RefreshTimer {
  private final Subject<Long> tickSubject = PublishSubject.create();
  private final Scheduler3 scheduler;
  private final RefreshConfig config;
  private final CompositeDisposable subscription;
  private long lastIntervalSeconds;

  public RefreshTimer(Scheduler3 scheduler, RefreshConfig config) {
    this.scheduler = scheduler;
    this.config = config;
    // Starts with the larger of the base and fallback intervals; for example, base 30 and fallback
    // 60 give a 60-second period.
    long initialInterval = Math.max(config.getBaseIntervalSeconds(), config.getFallbackIntervalSeconds());
    io.reactivex.Observable<Long> intervalObservable = startInterval(initialInterval);
    subscription = new CompositeDisposable(intervalObservable.subscribeWith(newObserver()));
  }

  private io.reactivex.Observable<Long> startInterval(long intervalSeconds) {
    // A non-positive period maps to a never-emitting stream and records 0, so a later request that
    // also resolves to 0 is skipped.
    if (intervalSeconds > 0) {
      lastIntervalSeconds = intervalSeconds;
      return io.reactivex.Observable.interval(intervalSeconds, TimeUnit.SECONDS, scheduler);
    } else {
      lastIntervalSeconds = 0;
      return io.reactivex.Observable.never();
    }
  }

  private SimpleObserver<Long> newObserver() {
    return new SimpleObserver<Long>() {
      @Override
      public void onNext(Long tick) {
        tickSubject.onNext(tick);
      }
    };
  }

  /**
   * Without an override, the requested value is ignored and the result equals the constructor's
   * choice. With an override, the request is floored at the base; for example, base 30 with a
   * request of 10 gives 30, and a request of 90 gives 90.
   */
  long resolveInterval(long intervalSeconds) {
    long baseInterval = config.getBaseIntervalSeconds();
    if (config.isOverridden()) {
      return Math.max(baseInterval, intervalSeconds);
    }
    return Math.max(baseInterval, config.getFallbackIntervalSeconds());
  }

  public io.reactivex.Observable<Long> getTicks() {
    return tickSubject;
  }

  public void updateInterval(long intervalSeconds) {
    long resolvedInterval = resolveInterval(intervalSeconds);
    // Skipping an unchanged period keeps the running interval from restarting its delay and count.
    if (resolvedInterval == lastIntervalSeconds) {
      return;
    }
    // The old interval is disposed before the new one is subscribed, so two periods never feed the
    // subject at once.
    subscription.clear();
    io.reactivex.Observable<Long> intervalObservable = startInterval(resolvedInterval);
    subscription.add(intervalObservable.subscribeWith(newObserver()));
  }

  public void restartInterval() {
    subscription.clear();
    // Resubscribes with the remembered period, which resets the delay before the next tick; this
    // is how ticking resumes after pause.
    io.reactivex.Observable<Long> intervalObservable = startInterval(lastIntervalSeconds);
    subscription.add(intervalObservable.subscribeWith(newObserver()));
  }

  public void pause() {
    subscription.clear();
  }

  public void dispose() {
    // Completing the subject ends every getTicks subscriber, and the subject emits nothing
    // afterwards, so the timer cannot be restarted.
    tickSubject.onComplete();
    subscription.clear();
  }
}
