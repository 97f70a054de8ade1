/*
 * Re-emits a source Single's value or error on the given scheduler after a delay. Subscribing
 * gives the downstream one DisposableRef. DelayObserver fills it first with the upstream
 * subscription and then with the scheduled notification task, so a dispose reaches whichever stage
 * is current. The value is always delayed by delay in unit. An error uses that delay only when
 * delayError is true and zero otherwise.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;

public final class DelayedSource<T> extends Single<T> {
  final long delay;
  final boolean delayError;
  final Scheduler scheduler;
  final SingleSource<? extends T> source;
  final TimeUnit unit;

  public DelayedSource(SingleSource<? extends T> source, long delay, TimeUnit timeUnit, Scheduler scheduler, boolean delayError) {
    this.source = source;
    this.delay = delay;
    this.unit = timeUnit;
    this.scheduler = scheduler;
    this.delayError = delayError;
  }

  @Override
  protected void Z(SingleObserver<? super T> subscriber) {
    // The downstream gets the reference before the source is subscribed, so it can dispose while
    // the source is still subscribing.
    DisposableRef disposableRef = new DisposableRef();
    subscriber.onSubscribe(disposableRef);
    this.source.subscribe(new DelayObserver(disposableRef, subscriber));
  }

  final class DelayObserver implements SingleObserver<T> {
    private final DisposableRef disposableRef;
    final SingleObserver<? super T> downstream;

    final class ErrorNotifier implements Runnable {
      private final Throwable error;

      ErrorNotifier(Throwable error) {
        this.error = error;
      }

      @Override
      public void run() {
        DelayObserver.this.downstream.onError(this.error);
      }
    }

    final class ValueNotifier implements Runnable {
      private final T value;

      ValueNotifier(T value) {
        this.value = value;
      }

      @Override
      public void run() {
        DelayObserver.this.downstream.a(this.value);
      }
    }

    DelayObserver(DisposableRef disposableRef, SingleObserver<? super T> subscriber) {
      this.disposableRef = disposableRef;
      this.downstream = subscriber;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      // Storing the upstream disposable lets a dispose cancel the source while its result is still
      // pending.
      this.disposableRef.replace(disposable);
    }

    @Override
    public void a(T value) {
      // The scheduled task takes the place of the finished upstream in the reference, so a later
      // dispose reaches the pending delivery. For example, with delay 2 and unit SECONDS the value
      // reaches the downstream about two seconds later, on the scheduler.
      this.disposableRef.replace(DelayedSource.this.scheduler.d(new ValueNotifier(value), DelayedSource.this.delay, DelayedSource.this.unit));
    }

    @Override
    public void onError(Throwable error) {
      // Errors are only delayed when delayError is set.
      this.disposableRef.replace(DelayedSource.this.scheduler.d(new ErrorNotifier(error), DelayedSource.this.delayError ? DelayedSource.this.delay : 0L, DelayedSource.this.unit));
    }
  }
}
