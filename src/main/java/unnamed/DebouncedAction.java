/*
 * Runs an action after a delay on one scheduler and delivers it on another, and runs it at once
 * when a changed value arrives while a run is pending. schedule marks a run as pending. setValue
 * runs the action early only for a value unequal to the stored one, then cancels every scheduled
 * run and stores the new value.
 */
package unnamed;

import io.reactivex.Single;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;

public abstract class DebouncedAction<T> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Runnable action;

    private final int delay;
    private final TimeUnit unit;
    private final SchedulerPair scheduler;

    private boolean pending = false;
    private T value;

    protected DebouncedAction(Runnable action, int delay, TimeUnit unit, SchedulerPair scheduler) {
        this.action = action;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    public void setValue(T newValue) {
        boolean valuesEqual = valuesEqual(newValue, value);
        // Equality is left to subclasses; an equal value still cancels the pending run, but
        // without running the action.
        if (!valuesEqual && pending) {
            action.run();
        }
        cancelPending();

        this.value = newValue;
    }

    protected abstract boolean valuesEqual(T value1, T value2);

    public void schedule() {
        pending = true;
        disposables.add(Single.just(this)
            .delay(delay, unit, scheduler.first)
            .observeOn(scheduler.second)
            .subscribe(self -> {
                self.action.run();
                self.pending = false;
            }));
    }

    private void cancelPending() {
        disposables.clear();
        pending = false;
    }
}
