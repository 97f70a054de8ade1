/*
 * A GmsApiMethod whose result is a plain Status: a failure returns the given Status itself, and
 * execution submits a GmsStatusCallback bound to this call to the service client.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class GmsStatusCall extends GmsApiMethod {
    GmsStatusCall(GmsApi api, com.google.android.gms.common.api.GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final StatusResultProvider createFailedResult(Status status) {
        return status;
    }

    @Override
    protected final void doExecute(Context context, GmsServiceClient serviceClient) throws RemoteException {
        serviceClient.submit(new GmsStatusCallback(this));
    }
}
