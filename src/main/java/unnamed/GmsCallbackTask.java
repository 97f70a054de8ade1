/*
 * A location API call task that registers a LocationCallbackListener with the location service
 * client, together with a StatusCallback built around this task.
 */
package unnamed;

import android.os.RemoteException;

final class GmsCallbackTask extends ApiCallTask {
    private final LocationCallbackListener listener;

    GmsCallbackTask(LocationProviderApi api, com.google.android.gms.common.api.GoogleApiClient client, LocationCallbackListener listener) {
        super(client);
        this.listener = listener;
    }

    /**
     * The cast requires the client passed in to be a LocationServiceClient, and the listener is
     * registered under its class's simple name.
     */
    @Override
    protected final void doExecute(com.google.android.gms.common.api.a.b apiClient) throws RemoteException {
        ((LocationServiceClient)apiClient).addListener(com.google.android.gms.common.api.internal.e.b(this.listener, LocationCallbackListener.class.getSimpleName()), new StatusCallback(this));
    }
}
