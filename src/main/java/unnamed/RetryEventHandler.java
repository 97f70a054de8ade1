/*
 * Handles retry events on the main thread by posting a RetryEventRunnable, which holds the owning
 * manager and the event, to the given Handler. The runnable is delayed by the request's current
 * backoff.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import tv.periscope.android.api.DefaultEventHandler;
import tv.periscope.android.event.RetryEvent;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class RetryEventHandler extends DefaultEventHandler {
    public final Handler handler;
    public final PeriscopeApiManager owner;

    public RetryEventHandler(
        Context context,
        SerialExecutor serialExecutor,
        RandomGenerator randomGenerator,
        LibLoader libLoader,
        Handler handler,
        PeriscopeApiManager owner
    ) {
        super(context, serialExecutor, randomGenerator, libLoader);
        this.handler = handler;
        this.owner = owner;
    }

    @Override
    public void onEventMainThread(@NonNull RetryEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RetryEventRunnable retryRunnable = new RetryEventRunnable(owner, event);
        // The backoff is read once for each event and used as the postDelayed delay in
        // milliseconds.
        long currentBackoff = event.request.currentBackoff();
        handler.postDelayed(retryRunnable, currentBackoff);
    }
}
