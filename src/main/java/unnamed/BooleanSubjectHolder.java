/*
 * Pushes booleans into a BehaviorSubject, which replays the latest value to each new subscriber.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public final class BooleanSubjectHolder {
    @NeverNull
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.create();

    public final void emit(boolean z) {
        subject.onNext(z);
    }
}
