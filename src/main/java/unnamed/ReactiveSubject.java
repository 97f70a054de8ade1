package unnamed;

public class ReactiveSubject<T> {

    private final Subject3<T> subject;

    public ReactiveSubject() {
        this.subject = Subjects.create();
    }

    /**
     * Returns the same subject that emit() feeds, typed only as an observable.
     */
    public io.reactivex.a<T> observeItems() {
        return subject;
    }

    public void emit(T item) {
        subject.onNext(item);
    }
}
