/*
 * Hands intents to Rx subscribers. An intent published while nobody is subscribed is held and
 * given to the next subscriber, who then receives live intents from the subject.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import android.content.Intent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

public class IntentRelay {
    private NullableOptional<Intent> pendingIntent = NullableOptional.empty();
    private final PublishSubject<Intent> intentSubject = PublishSubject.create();

    // replays an intent published before anyone subscribed, then follows the live subject
    private final io.reactivex.Observable<Intent> intentStream =
            new io.reactivex.Observable<Intent>() {
                @Override
                protected void subscribeActual(Observer<? super Intent> observer) {
                    // The synthetic source has nothing to cancel, so it hands over an empty
                    // disposable.
                    observer.onSubscribe(Disposables.empty());
                    if (pendingIntent.isPresent()) {
                        observer.onNext(pendingIntent.get());
                        // Clearing the slot means a buffered intent reaches only the first
                        // subscriber, not later ones.
                        pendingIntent = NullableOptional.empty();
                    }
                    // Completing here makes concatWith switch to the live subject.
                    observer.onComplete();
                }
            }.concatWith(intentSubject);

    public void publish(Intent value) {
        if (intentSubject.hasObservers()) {
            intentSubject.onNext(value);
        } else {
            // Only the most recent unobserved intent is kept; an earlier pending one is
            // overwritten.
            pendingIntent = NullableOptional.of(value);
        }
    }

    public io.reactivex.Observable<Intent> getIntentStream() {
        return intentStream;
    }
}
