/*
 * A boolean that publishes each accepted change as a FlagChange on a BehaviorSubject, which
 * replays the latest change to new subscribers. observe hides the subject, so subscribers cannot
 * push values into it.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public class ObservableFlag {
    private final BehaviorSubject<FlagChange> subject = BehaviorSubject.create();
    private boolean flag;
    private boolean changedOnce = false;

    /**
     * Acts only on its first call and emits even when the value is unchanged; calls to set do not
     * count toward that first call.
     */
    public void setOnce(boolean value) {
        if (!this.changedOnce) {
            this.changedOnce = true;
            this.flag = value;
            this.subject.onNext(new FlagChange(value));
        }
    }

    public boolean get() {
        return this.flag;
    }

    io.reactivex.Observable<FlagChange> observe() {
        return this.subject.hide();
    }

    /**
     * Emits only on a real change; the flag starts false, so set(false) before any change emits
     * nothing.
     */
    public void set(boolean value) {
        if (value != this.flag) {
            this.flag = value;
            this.subject.onNext(new FlagChange(value));
        }
    }

    public static class FlagChange {
        public final boolean value;

        public FlagChange(boolean value) {
            this.value = value;
        }
    }
}
