package unnamed;

/**
 * Forwards int values to a {@link ValueSubject}.
 */
public final class IntObserver implements IntCallback {
    public final ValueSubject subject;

    public IntObserver(ValueSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void onNext(int value) {
        // Forwards each value to the subject unchanged.
        subject.onNext(value);
    }
}
