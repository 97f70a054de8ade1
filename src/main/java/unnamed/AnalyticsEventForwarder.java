/*
 * Receives measurement events and forwards each non-crash event whose name passes EventNameFilter
 * to the bridge's callback, as a Bundle holding name, timestamp and params.
 */
package unnamed;

import android.os.Bundle;

final class AnalyticsEventForwarder implements MeasurementClient.EventListener {
    final AnalyticsListenerBridge analyticsHandler;

    public AnalyticsEventForwarder(AnalyticsListenerBridge analyticsHandler) {
        this.analyticsHandler = analyticsHandler;
    }

    @Override
    public final void onEvent(String type, String name, Bundle params, long timeInMillis) {
        // A null type is dropped as well, so only typed, non-crash, allowed events reach dispatch.
        if (type != null && !type.equals("crash") && EventNameFilter.isAllowed(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timeInMillis);
            bundle.putBundle("params", params);
            AnalyticsListenerBridge.getCallback(this.analyticsHandler).dispatch(3, bundle);
        }
    }
}
