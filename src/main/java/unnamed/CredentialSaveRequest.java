/*
 * Credentials API call that saves one credential. When executed, it sends the stored credential,
 * wrapped in a CredentialParcelable, to the service's save method with callbacks bound to this
 * call. A failure yields the status itself as the result.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

final class CredentialSaveRequest extends CredentialsApiCall {
    final Credential credential;

    CredentialSaveRequest(CredentialsApiImpl api, com.google.android.gms.common.api.GoogleApiClient client, Credential credential) {
        super(client);
        this.credential = credential;
    }

    @Override
    protected final StatusResultProvider createFailedResult(Status status) {
        return status;
    }

    @Override
    protected final void doExecute(Context context, CredentialsService service) throws RemoteException {
        service.save(new CredentialsCallbacks(this), new CredentialParcelable(this.credential));
    }
}
