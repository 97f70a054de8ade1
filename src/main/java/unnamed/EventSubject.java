/*
 * Event channel for four editing actions. emit pushes an action into a PublishSubject, and
 * getEvents hands out that same subject, so a subscriber sees only the actions emitted after it
 * subscribed.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class EventSubject implements EventSource<EventSubject.Action>, EventSink<EventSubject.Action> {
    @NonNull
    public final PublishSubject<Action> subject = PublishSubject.create();

    public enum Action {
        SAVE,
        REORDER,
        DONE,
        CANCEL
    }

    @Override
    @NonNull
    public final Observable<Action> getEvents() {
        return this.subject;
    }

    @Override
    public final void emit(@NonNull Action t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.subject.onNext(t);
    }
}
