/*
 * Exposes an RxJava Observable as a Flowable by wrapping each downstream Subscriber in an adapter
 * that is both an Observer and a Subscription. Each new Subscriber subscribes to the source again.
 * The adapter keeps the source's Disposable, hands itself to the Subscriber, and passes every
 * signal straight through. Cancelling disposes the source subscription.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ObservableToPublisher<T> extends Flowable<T> {
    private final io.reactivex.Observable<T> observable;

    static final class SubscriberAdapter<T> implements Observer<T>, Subscription {
        Disposable subscription;
        final Subscriber<? super T> downstream;

        @Override // unnamed.Subscription
        public void cancel() {
            this.subscription.dispose();
        }

        @Override // unnamed.Subscription
        public void request(long j) {
        }

        SubscriberAdapter(Subscriber<? super T> subscriber) {
            this.downstream = subscriber;
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable disposable) {
            // The Disposable is stored before the Subscriber sees this adapter, because the
            // Subscriber may call cancel from inside its onSubscribe.
            this.subscription = disposable;
            this.downstream.onSubscribe(this);
        }

        @Override // io.reactivex.Observer
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            this.downstream.onComplete();
        }
    }

    public ObservableToPublisher(io.reactivex.Observable<T> observable) {
        this.observable = observable;
    }

    @Override // unnamed.Flowable
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        this.observable.subscribe(new SubscriberAdapter(subscriber));
    }
}
