/*
 * Adapts IntCallback to RxJava: each int is boxed and emitted on the BehaviorSubject, which also
 * replays the latest value to new subscribers.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Forwards int values to a {@link BehaviorSubject}.
 */
public final class IntObserver implements IntCallback {
    public final BehaviorSubject subject;

    public IntObserver(BehaviorSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void onNext(int value) {
        subject.onNext(value);
    }
}
