package unnamed;

import io.reactivex.Scheduler;

/**
 * Two schedulers that work is split between: {@link #first} runs it (the subscribe or delay
 * side), {@link #second} gets its result (the observe side).
 */
public final class SchedulerPair {
    public final Scheduler first;
    public final Scheduler second;

    public SchedulerPair(Scheduler first, Scheduler second) {
        this.first = first;
        this.second = second;
    }
}
