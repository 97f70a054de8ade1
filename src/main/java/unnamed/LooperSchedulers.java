/*
 * Builds a TaskScheduler bound to a Looper, passing true to LooperSchedulerFactory.create.
 */
package unnamed;

import android.os.Looper;

public final class LooperSchedulers {
    public static TaskScheduler forLooper(Looper looper) {
        return LooperSchedulerFactory.create(looper, true);
    }
}
