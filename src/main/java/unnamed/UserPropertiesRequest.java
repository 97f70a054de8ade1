/*
 * A client task that asks the remote service for user properties, passing the origin, property
 * name, internal flag and callback through. If the task fails, the callback receives null instead
 * of a result.
 */
package unnamed;

import android.os.RemoteException;
import java.util.Objects;

final class UserPropertiesRequest extends ClientTask {
    final ServiceClient client;
    final String origin;
    final String propertyName;
    final boolean includeInternal;
    final ResultCallback callback;

    UserPropertiesRequest(ServiceClient client, String origin, String propertyName, boolean includeInternal, ResultCallback callback) {
        super(client, true);
        this.client = client;
        this.origin = origin;
        this.propertyName = propertyName;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    final void perform() throws RemoteException {
        // requireNonNull throws NullPointerException here if getService returns null, before any
        // remote call is made.
        Objects.requireNonNull(ServiceClient.getService(client)).getUserProperties(origin, propertyName, includeInternal, callback);
    }

    @Override
    protected final void onFailure() {
        callback.deliver(null);
    }
}
