/*
 * Relays string lifecycle signals through a PublishSubject. getScope turns the first match of a
 * given signal into a CompletableAction. The signal "Retained" completes the stream.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public class StringSignalRelay implements ScopedPresenterProvider, ValueSink<String> {
    /**
     * Subscribers see only signals emitted after they subscribe, since a PublishSubject does not
     * replay.
     */
    private final PublishSubject<String> subject = PublishSubject.create();

    private static boolean matchesSignal(String expectedSignal, String actualSignal) throws Exception {
        return StringUtilsKt.equal(actualSignal, expectedSignal);
    }

    @Override
    public void accept(String signal) {
        this.subject.onNext(signal);
        // "Retained" is emitted first, then the stream completes, so signals accepted afterwards
        // reach no subscriber.
        if ("Retained".equals(signal)) {
            this.subject.onComplete();
        }
    }

    @Override
    public CompletableAction getScope(String signal) {
        // The first(signal) default means the signal itself is emitted if the stream completes
        // before any match arrives.
        return ((Mappable) this.observeSignals()
                .filter(event -> matchesSignal(signal, event))
                .first(signal)
                .k0()
                .g(RxExtensionsKt::cacheCompletable))
                .map(CompletableAction::fromCompletable);
    }

    @Override
    public io.reactivex.Observable<String> observeSignals() {
        return this.subject;
    }
}
