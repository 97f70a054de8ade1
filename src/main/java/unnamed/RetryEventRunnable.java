/*
 * Deferred task that hands a retry event's ApiRunnable back to PeriscopeApiManager.execute when
 * run. Both captured values and the event's runnable are checked for null at run time, not at
 * construction, so a missing value only fails when the task executes.
 */
package unnamed;

import tv.periscope.android.api.ApiRunnable;
import tv.periscope.android.event.RetryEvent;
import kotlin.jvm.internal.Intrinsics;

public final class RetryEventRunnable implements Runnable {
    public final PeriscopeApiManager owner;
    public final RetryEvent event;

    public RetryEventRunnable(PeriscopeApiManager periscopeApiManager, RetryEvent retryEvent) {
        this.owner = periscopeApiManager;
        this.event = retryEvent;
    }

    @Override
    public final void run() {
        PeriscopeApiManager periscopeApiManager = this.owner;
        RetryEvent retryEvent = this.event;
        Intrinsics.checkNotNullParameter(periscopeApiManager, "this$0");
        Intrinsics.checkNotNullParameter(retryEvent, "$event");
        ApiRunnable runnable = retryEvent.runnable;
        // A retry event without a runnable fails here, before execute is reached.
        Intrinsics.checkNotNullExpressionValue(runnable, "event.runnable");
        periscopeApiManager.execute(runnable);
    }
}
