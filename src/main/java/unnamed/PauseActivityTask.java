/*
 * Reports an activity pause to the analytics service of the forwarder's client, passing the
 * wrapped activity and the task's timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;
import java.util.Objects;

final class PauseActivityTask extends ClientTask {
    final LifecycleCallbacksForwarder owner;
    final Activity activity;

    PauseActivityTask(final LifecycleCallbacksForwarder callbacks, final Activity activity) {
        this.owner = callbacks;
        this.activity = activity;
        super(callbacks.client, true);
    }

    @Override
    final void runPause() throws RemoteException {
        // Throws NullPointerException when the client yields no service.
        Objects.requireNonNull(AnalyticsClient.serviceOf(this.owner.client)).onActivityPaused(ObjectWrappers.wrap(this.activity), super.timestamp);
    }
}
