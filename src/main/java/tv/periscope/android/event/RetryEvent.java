/*
 * Wraps one ApiRunnable, held in a final field, as an event.
 */
package tv.periscope.android.event;

import tv.periscope.android.api.ApiRunnable;

public class RetryEvent {
    public final ApiRunnable runnable;

    public RetryEvent(ApiRunnable apiRunnable) {
        this.runnable = apiRunnable;
    }
}
