package unnamed;

public final class BooleanSubjectHolder {
    @NeverNull
    public final ValueSubject<Boolean> subject = new ValueSubject<>();

    /**
     * Each call forwards the boxed value to subject through onNext.
     */
    public final void emit(boolean z) {
        subject.onNext(z);
    }
}
