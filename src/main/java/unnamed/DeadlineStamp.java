package unnamed;

import java.util.concurrent.TimeUnit;

/** Holds a deadline two seconds after the moment of creation. */
public class DeadlineStamp implements ViewBase {
    public final long deadlineMs;

    /**
     * A stamp created at 1,000 ms gets deadlineMs 3,000 ms.
     */
    public DeadlineStamp() {
        deadlineMs = SystemClock2.getInstance().currentTimeMillis() + TimeUnit.SECONDS.toMillis(2);
    }
}
