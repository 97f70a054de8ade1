/*
 * Base for an observer that sits between an upstream source and a downstream Observer3 and also
 * presents itself downstream as a SimpleQueue. clear and isEmpty delegate to the queue the
 * upstream supplied. Terminal events are passed on at most once, guarded by done.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BaseFuseableObserver<T, R> implements Observer3<T>, SimpleQueue<R> {
    protected boolean done;
    protected final Observer3<? super R> downstream;
    protected SimpleQueue<T> queue;
    protected int sourceMode;
    protected Disposable upstream;

    @Override
    public final boolean offer(R r) {
        // Nothing may be offered into this queue; items only arrive from upstream.
        throw new UnsupportedOperationException("Should not be called!");
    }

    protected void onStart() {
    }

    protected boolean shouldStart() {
        return true;
    }

    public BaseFuseableObserver(Observer3<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription or a null one, so upstream is set only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof SimpleQueue) {
                this.queue = (SimpleQueue) disposable;
            }
            // upstream and queue are already stored when the downstream receives this observer. If
            // shouldStart returns false, the downstream is never subscribed here.
            if (shouldStart()) {
                this.downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            // A terminal event arriving after done goes to the global RxJava error handler instead
            // of downstream.
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    protected final void fail(Throwable th) {
        // Fatal errors are rethrown at once. Other errors dispose upstream and then end the stream
        // through onError.
        Exceptions.throwIfFatal(th);
        this.upstream.dispose();
        onError(th);
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    protected final int requestFusion(int i) {
        FusionQueue fusionQueue = this.queue;
        // Fusion is refused with 0 when there is no upstream queue or the requested mode has bit 4
        // set. A nonzero answer from the queue is also kept in sourceMode.
        if (fusionQueue == null || (i & 4) != 0) {
            return 0;
        }
        int positionOf = fusionQueue.positionOf(i);
        if (positionOf != 0) {
            this.sourceMode = positionOf;
        }
        return positionOf;
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }
}
