/*
 * Forwards an activity-created event to the measurement service held by the owner's client. It
 * passes the activity wrapped as an object, a reduced copy of its saved state and the timestamp
 * the task base class holds.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

final class ActivityCreatedDispatcher extends MeasurementTask {
    final Bundle savedInstanceState;
    final Activity activity;
    final ActivityLifecycleListener owner;

    ActivityCreatedDispatcher(ActivityLifecycleListener owner, Bundle bundle, Activity activity) {
        super(owner.client, true);
        this.owner = owner;
        this.savedInstanceState = bundle;
        this.activity = activity;
    }

    @Override
    final void dispatchActivityCreated() throws RemoteException {
        Bundle bundle;
        Bundle savedState = this.savedInstanceState;
        Object obj = null;
        // A null saved state is forwarded as null. Otherwise a new bundle carries at most the
        // screen service entry, and it stays empty when that entry is missing or is not a Bundle.
        if (savedState != null) {
            // only the screen service entry of the saved state is forwarded
            Bundle screenState = new Bundle();
            if (savedState.containsKey("com.google.app_measurement.screen_service")) {
                obj = savedState.get("com.google.app_measurement.screen_service");
            }
            if (obj instanceof Bundle) {
                screenState.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
            }
            bundle = screenState;
        } else {
            bundle = null;
        }
        Checks.requireNonNull(MeasurementClient.getService(this.owner.client)).onActivityCreated(ObjectWrappers.wrap(this.activity), bundle, this.timestamp);
    }
}
