/*
 * Wraps an RxJava Subject so that producers push items with emit and consumers subscribe through
 * observeItems.
 */
package unnamed;

import io.reactivex.subjects.Subject;

public class ReactiveSubject<T> {

    private final Subject<T> subject;

    public ReactiveSubject() {
        this.subject = Subjects.create();
    }

    /**
     * Returns the subject itself typed as an Observable, so subscribers see each later emit call.
     */
    public io.reactivex.Observable<T> observeItems() {
        return subject;
    }

    public void emit(T item) {
        subject.onNext(item);
    }
}
