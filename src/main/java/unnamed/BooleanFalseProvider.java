package unnamed;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Provides a subject that starts out as {@code false}.
 */
public final class BooleanFalseProvider {

    public static BehaviorSubject<Boolean> provideFalseFlag() {
        // A new subject on each call; new subscribers receive false straight away.
        BehaviorSubject<Boolean> provideTooManyWritePermitsSubscriber = BehaviorSubject.createDefault(Boolean.FALSE);
        return provideTooManyWritePermitsSubscriber;
    }
}
