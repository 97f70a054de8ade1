/*
 * Splits an upstream Observable into consecutive windows, each itself an Observable, and opens a
 * new window whenever a boundary source taken fresh from boundarySupplier emits.
 * WindowMainObserver serializes everything through one queue: upstream items and a BOUNDARY_MARKER
 * are queued, and drainLoop, run by one thread at a time, forwards items to the current window or,
 * on a marker, completes that window, opens the next and subscribes the next boundary. Upstream is
 * disposed once downstream has cancelled and every open window has terminated.
 */
package unnamed;

import io.reactivex.ObservableSource;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class WindowBoundaryOperator<T, B> extends ObservableWithUpstream<T, io.reactivex.Observable<T>> {
   /**
    * Called once per window to get the boundary that closes it; a null result is treated as an
    * error.
    */
   final Callable<? extends ObservableSource<B>> boundarySupplier;
   final int bufferSize;

   public WindowBoundaryOperator(ObservableSource<T> source, Callable<? extends ObservableSource<B>> boundarySupplier, int bufferSize) {
      super(source);
      this.boundarySupplier = boundarySupplier;
      this.bufferSize = bufferSize;
   }

    @Override
    public void subscribeActual(Observer<? super io.reactivex.Observable<T>> observer) {
        WindowBoundaryOperator.WindowMainObserver<T, B> mainObserver = new WindowBoundaryOperator.WindowMainObserver<>(observer, this.bufferSize, this.boundarySupplier);
        this.source.subscribe(mainObserver);
    }

   static final class BoundaryObserver<T, B> extends DisposableObserverBase<B> {
      /**
       * Each boundary is used once, so signals after its first item or terminal event are dropped
       * or sent to RxJavaPlugins.
       */
      boolean done;
      final WindowBoundaryOperator.WindowMainObserver<T, B> parent;

      BoundaryObserver(WindowBoundaryOperator.WindowMainObserver<T, B> parent) {
         this.parent = parent;
      }

      @Override
      public void onComplete() {
         if(!this.done) {
            this.done = true;
            this.parent.boundaryComplete();
         }

      }

      @Override
      public void onError(Throwable error) {
         if(this.done) {
            // An error after a terminal signal goes to RxJavaPlugins.onError instead of the parent.
            RxJavaPlugins.onError(error);
         } else {
            this.done = true;
            this.parent.boundaryError(error);
         }

      }

      @Override
      public void onNext(B value) {
         // Only the first item counts: the observer disposes its own boundary and reports to the
         // parent, which queues the next marker.
         if(!this.done) {
            this.done = true;
            this.dispose();
            this.parent.boundaryNext(this);
         }

      }
   }

   /**
    * The inherited AtomicInteger counts pending drain requests, so only the caller that raises it
    * from zero runs the loop; wip is a separate count of the main observer plus each open window.
    */
   static final class WindowMainObserver<T, B> extends AtomicInteger implements Observer<T>, Disposable, Runnable {
      /**
       * Sentinel stored by disposeBoundary. It makes the compareAndSet(null, observer) in
       * drainLoop fail, so no boundary is subscribed after termination or disposal.
       */
      static final WindowBoundaryOperator.BoundaryObserver<Object, Object> EMPTY_INNER = new WindowBoundaryOperator.BoundaryObserver<>(null);
      static final Object BOUNDARY_MARKER = new Object();
      final AtomicReference<WindowBoundaryOperator.BoundaryObserver<T, B>> boundaryObserver;
      final Callable<? extends ObservableSource<B>> boundarySupplier;
      final int bufferSize;
      final AtomicBoolean cancelled;
      final Observer<? super io.reactivex.Observable<T>> downstream;
      final ErrorAccumulator errors;
      final MpscQueue<Object> queue;
      final AtomicInteger wip;
      Disposable upstream;
      WindowSubject<T> window;
      volatile boolean done;

      WindowMainObserver(Observer<? super io.reactivex.Observable<T>> downstream, int bufferSize, Callable<? extends ObservableSource<B>> boundarySupplier) {
         this.downstream = downstream;
         this.bufferSize = bufferSize;
         this.boundaryObserver = new AtomicReference<>();
         // Starts at 1 for the main subscription; each new window adds 1, and run removes it when
         // that window terminates.
         this.wip = new AtomicInteger(1);
         this.queue = new MpscQueue<>();
         this.errors = new ErrorAccumulator();
         this.cancelled = new AtomicBoolean();
         this.boundarySupplier = boundarySupplier;
      }

      void boundaryComplete() {
         // A completed boundary ends everything: upstream is cut, and the next drain completes the
         // current window and downstream.
         this.upstream.dispose();
         this.done = true;
         this.drainLoop();
      }

      void boundaryError(Throwable error) {
         this.upstream.dispose();
         // A false result means errors are already terminated, so this late error goes to
         // RxJavaPlugins.
         if(this.errors.add(error)) {
            this.done = true;
            this.drainLoop();
         } else {
            RxJavaPlugins.onError(error);
         }

      }

      void boundaryNext(WindowBoundaryOperator.BoundaryObserver<T, B> observer) {
         // Clears the reference only if it still holds this boundary, so the next marker can
         // install a new observer while a stored sentinel stays in place.
         this.boundaryObserver.compareAndSet(observer, null);
         this.queue.offer(BOUNDARY_MARKER);
         this.drainLoop();
      }

      void disposeBoundary() {
         WindowBoundaryOperator.BoundaryObserver emptyInner = EMPTY_INNER;
         Disposable previous = this.boundaryObserver.getAndSet(emptyInner);
         if(previous != null && previous != emptyInner) {
            previous.dispose();
         }

      }

      @Override
      public void dispose() {
         // Only the first dispose acts. Upstream is cut now only if no window is still open;
         // otherwise the last window's run does it.
         if(this.cancelled.compareAndSet(false, true)) {
            this.disposeBoundary();
            if(this.wip.decrementAndGet() == 0) {
               this.upstream.dispose();
            }
         }

      }

      void drainLoop() {
         // missed tracks drain requests that arrive while the loop runs. With two extra requests
         // the counter reads 3; the first empty poll leaves 2, the next leaves 0, and the loop
         // exits.
         if(this.getAndIncrement() == 0) {
            Observer<? super io.reactivex.Observable<T>> downstream = this.downstream;
            MpscQueue<Object> queue = this.queue;
            ErrorAccumulator errors = this.errors;
            int missed = 1;

            while(this.wip.get() != 0) {
               WindowSubject<T> window = this.window;
               boolean terminated = this.done;
               // An error ends the stream at once and drops queued items not yet delivered.
               if(terminated && errors.get() != null) {
                  queue.clear();
                  Throwable error = errors.terminate();
                  if(window != null) {
                     this.window = null;
                     window.onError(error);
                  }

                  downstream.onError(error);
                  return;
               }

               Object value = queue.poll();
               boolean empty;
               if(value == null) {
                  empty = true;
               } else {
                  empty = false;
               }

               // A normal end waits until the queue is drained, so every queued item reaches its
               // window first.
               if(terminated && empty) {
                  Throwable error = errors.terminate();
                  if(error == null) {
                     if(window != null) {
                        this.window = null;
                        window.onComplete();
                     }

                     downstream.onComplete();
                  } else {
                     if(window != null) {
                        this.window = null;
                        window.onError(error);
                     }

                     downstream.onError(error);
                  }

                  return;
               }

               if(empty) {
                  missed = this.addAndGet(-missed);
                  if(missed == 0) {
                     return;
                  }
               } else if(value == BOUNDARY_MARKER) {
                  if(window != null) {
                     this.window = null;
                     window.onComplete();
                  }

                  // After cancellation the old window still completes, but no new window or
                  // boundary is created.
                  if(!this.cancelled.get()) {
                     WindowSubject newWindow = this.window = WindowSubject.create(this.bufferSize, this);
                     // Counts the new window as open; its termination calls run, which brings the
                     // count back down.
                     this.wip.getAndIncrement();

                     ObservableSource boundary;
                     try {
                        boundary = ObjectHelper2.requireNonNull(this.boundarySupplier.call(), "The other Callable returned a null ObservableSource");
                     } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        this.errors.add(e);
                        this.done = true;
                        // The failure is recorded and done is set, so the next pass of the loop
                        // sends the error to the new window and downstream.
                        continue;
                     }

                     WindowBoundaryOperator.BoundaryObserver<T, B> observer = new WindowBoundaryOperator.BoundaryObserver<>(this);
                     // Fails if disposeBoundary already stored the sentinel, in which case nothing
                     // is subscribed or emitted.
                     if(this.boundaryObserver.compareAndSet(null, observer)) {
                        boundary.subscribe(observer);
                        ((Observer) downstream).onNext(newWindow);
                     }
                  }
               } else {
                  window.onNext((T) value);
               }
            }

            // Reached once wip is 0, that is, after disposal with no window open; leftover queued
            // items are discarded.
            queue.clear();
            this.window = null;
         }

      }

      @Override
      public boolean isDisposed() {
         return this.cancelled.get();
      }

      @Override
      public void onComplete() {
         this.disposeBoundary();
         this.done = true;
         this.drainLoop();
      }

      @Override
      public void onError(Throwable error) {
         this.disposeBoundary();
         if(this.errors.add(error)) {
            this.done = true;
            this.drainLoop();
         } else {
            RxJavaPlugins.onError(error);
         }

      }

      @Override
      public void onNext(T value) {
         this.queue.offer(value);
         this.drainLoop();
      }

      @Override
      public void onSubscribe(Disposable upstream) {
         if(DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
            // A marker queued on subscribe opens the first window right away, before any upstream
            // item.
            this.queue.offer(BOUNDARY_MARKER);
            this.drainLoop();
         }

      }

      @Override
      public void run() {
         // Called by a terminated window; whichever of the main observer and the windows finishes
         // last disposes upstream.
         if(this.wip.decrementAndGet() == 0) {
            this.upstream.dispose();
         }

      }
   }
}
