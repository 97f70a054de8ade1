package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class EventSubject implements EventSource<EventSubject.Action>, EventSink<EventSubject.Action> {
    @NonNull
    public final fyl<Action> subject = new fyl<>();

    public enum Action {
        SAVE,
        REORDER,
        DONE,
        CANCEL
    }

    @Override
    @NonNull
    public final j8j<Action> getEvents() {
        return this.subject;
    }

    /**
     * Emitted actions go to the same subject that getEvents returns, so listeners see every emit.
     */
    @Override
    public final void emit(@NonNull Action t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.subject.onNext(t);
    }
}
