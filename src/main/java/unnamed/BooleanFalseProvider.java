package unnamed;

/**
 * Provides a subject that starts out as {@code false}.
 */
public final class BooleanFalseProvider {

    public static BehaviorSubject3<Boolean> provideFalseFlag() {
        // A new subject on each call; new subscribers receive false straight away.
        BehaviorSubject3<Boolean> provideTooManyWritePermitsSubscriber = BehaviorSubject3.createDefault(Boolean.FALSE);
        return provideTooManyWritePermitsSubscriber;
    }
}
