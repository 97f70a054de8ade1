/*
 * Splits an upstream stream into a stream of window Observables, and each WindowSubject receives
 * up to size consecutive values. subscribeActual picks the subscriber. When size equals skip, the
 * windows sit back to back and only one is open at a time. Otherwise a new window starts every
 * skip values, so several can be open at once when size exceeds skip, and values between windows
 * are dropped when skip exceeds size. Both subscribers pass themselves to each WindowSubject as
 * its Runnable. dispose only sets a flag, so windows already emitted keep receiving values, and
 * upstream is cancelled later from onNext or run().
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class BufferWindowOperator<T> extends AbstractUpstreamObservable<T, Observable<T>> {
   final long size;
   final long skip;
   final int bufferSize;

   public BufferWindowOperator(ObservableSource<T> source, long size, long skip, int bufferSize) {
      super(source);
      this.size = size;
      this.skip = skip;
      this.bufferSize = bufferSize;
   }

   @Override
   public void subscribeActual(Observer<? super Observable<T>> observer) {
      // When size equals skip, the exact subscriber is used and needs no deque; any other pair
      // goes to the skip subscriber.
      this.source
         .subscribe(
            (Observer)(
               this.size == this.skip
                  ? new BufferWindowOperator.WindowExactSubscriber(observer, this.size, this.bufferSize)
                  : new BufferWindowOperator.WindowSkipSubscriber(observer, this.size, this.skip, this.bufferSize)
            )
         );
   }

   /**
    * produced counts the values placed in the current window, and window is null between a
    * completed window and the next value.
    */
   static final class WindowExactSubscriber<T> extends AtomicInteger implements Observer<T>, Disposable, Runnable {
      final Observer<? super Observable<T>> downstream;
      final long size;
      final int bufferSize;
      long produced;
      Disposable upstream;
      WindowSubject<T> window;
      volatile boolean disposed;

      WindowExactSubscriber(Observer<? super Observable<T>> downstream, long size, int bufferSize) {
         this.downstream = downstream;
         this.size = size;
         this.bufferSize = bufferSize;
      }

      @Override
      public void dispose() {
         this.disposed = true;
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public void onNext(T value) {
         WindowSubject<T> window = this.window;
         // A window opens lazily on the first value after the previous one completed, and never
         // after disposal; if the flag is set and no window is open, the value is dropped.
         if (window == null && !this.disposed) {
            window = WindowSubject.create(this.bufferSize, this);
            this.window = window;
            this.downstream.onNext(window);
         }

         if (window != null) {
            window.onNext(value);
            ++this.produced;
            // Example with size 3: values 1 to 3 go to the first window, the third resets produced
            // to 0 and completes it, and value 4 opens the next window.
            if (this.produced >= this.size) {
               this.produced = 0L;
               this.window = null;
               window.onComplete();
               // Once disposed, no new window will open, so completing this one is the point at
               // which upstream can be cancelled.
               if (this.disposed) {
                  this.upstream.dispose();
               }
            }
         }
      }

      @Override
      public void onError(Throwable error) {
         WindowSubject<T> window = this.window;
         // A terminal error goes to the open window first and then downstream; the field is
         // cleared before the window is signalled.
         if (window != null) {
            this.window = null;
            window.onError(error);
         }

         this.downstream.onError(error);
      }

      @Override
      public void onComplete() {
         WindowSubject<T> window = this.window;
         // Completion follows the same order as onError: the open window first, then downstream.
         if (window != null) {
            this.window = null;
            window.onComplete();
         }

         this.downstream.onComplete();
      }

      @Override
      public void run() {
         // This is the Runnable handed to every window; it cancels upstream only if downstream has
         // already disposed.
         if (this.disposed) {
            this.upstream.dispose();
         }
      }
   }

   /**
    * windows holds the open windows, oldest first, and produced counts every value seen. skipped
    * is the position inside the oldest open window and goes negative across a gap when skip
    * exceeds size. wip counts the windows created minus the run() calls received.
    */
   static final class WindowSkipSubscriber<T> extends AtomicBoolean implements Observer<T>, Disposable, Runnable {
      final Observer<? super Observable<T>> downstream;
      final long size;
      final long skip;
      final int bufferSize;
      final ArrayDeque<WindowSubject<T>> windows;
      final AtomicInteger wip = new AtomicInteger();
      long produced;
      long skipped;
      Disposable upstream;
      volatile boolean disposed;

      WindowSkipSubscriber(Observer<? super Observable<T>> downstream, long size, long skip, int bufferSize) {
         this.downstream = downstream;
         this.size = size;
         this.skip = skip;
         this.bufferSize = bufferSize;
         this.windows = new ArrayDeque<>();
      }

      @Override
      public void dispose() {
         this.disposed = true;
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public void onNext(T value) {
         ArrayDeque<WindowSubject<T>> windows = this.windows;
         long produced = this.produced;
         long skip = this.skip;
         // A window opens at produced 0, skip, 2·skip and so on, unless downstream has disposed.
         if (produced % skip == 0L && !this.disposed) {
            // run() decrements this count and cancels upstream only when it reaches zero and the
            // flag is set.
            this.wip.getAndIncrement();
            WindowSubject<T> window = WindowSubject.create(this.bufferSize, this);
            windows.offer(window);
            this.downstream.onNext(window);
         }

         long nSkip = this.skipped + 1L;

         for (WindowSubject<T> window : windows) {
            window.onNext(value);
         }

         // Example with size 3 and skip 2: value 3 brings nSkip to 3 and completes the window
         // holding values 1 to 3, then nSkip drops to 1 because the next window already holds
         // value 3.
         if (nSkip >= size) {
            windows.poll().onComplete();
            // With downstream disposed and no window left to receive values, upstream is cancelled
            // and the counters are not updated.
            if (windows.isEmpty() && this.disposed) {
               this.upstream.dispose();
               return;
            }

            nSkip -= skip;
         }

         this.skipped = nSkip;
         this.produced = produced + 1L;
      }

      @Override
      public void onError(Throwable error) {
         ArrayDeque<WindowSubject<T>> windows = this.windows;

         // Every open window gets the error, oldest first, before downstream does.
         while (!windows.isEmpty()) {
            windows.poll().onError(error);
         }

         this.downstream.onError(error);
      }

      @Override
      public void onComplete() {
         ArrayDeque<WindowSubject<T>> windows = this.windows;

         while (!windows.isEmpty()) {
            // Every open window is completed, oldest first, before downstream completes.
            windows.poll().onComplete();
         }

         this.downstream.onComplete();
      }

      @Override
      public void run() {
         // Cancelling waits until the count of created windows has been fully decremented, not
         // just until one window calls back.
         if (this.wip.decrementAndGet() == 0 && this.disposed) {
            this.upstream.dispose();
         }
      }
   }
}
