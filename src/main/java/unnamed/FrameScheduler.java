/*
 * Declares scheduling operations keyed by an integer what code: posting, delaying, resetting,
 * cancelling and asking whether work is pending or running. Scheduled work comes back as Callback2
 * handles.
 */
package unnamed;

public interface FrameScheduler {
    interface Callback2 {
        void execute();
    }

    void cancel(Object token);

    Callback2 schedule(int what, int arg1, int arg2);

    /**
     * Takes a handle returned by one of the schedule methods.
     */
    boolean cancelCallback(Callback2 callback);

    boolean post(Runnable runnable);

    boolean setDelay(int what, long delay);

    void reset(int what);

    boolean hasPending(int what);

    Callback2 scheduleCallback(int what);

    Callback2 scheduleWithPayload(int what, int arg1, int arg2, Object payload);

    Callback2 scheduleWithData(int what, Object data);

    boolean isRunning(int what);
}
