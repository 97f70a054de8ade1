/*
 * Issues a credentials request through the bound CredentialsService. runRequest passes a
 * CredentialResultCallback built on this call, together with the stored credentials object.
 * createResult wraps a Status in a CredentialRequestResult that holds no credential.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class CredentialsRequestCallback extends CredentialsApiCall {
  final com.google.android.gms.auth.api.credentials.a credentialsCallback;

  CredentialsRequestCallback(CredentialsApiClient apiClient, com.google.android.gms.common.api.GoogleApiClient client, com.google.android.gms.auth.api.credentials.a credentials) {
    this.credentialsCallback = credentials;
    super(client);
  }

  @Override
  protected final StatusResultProvider createResult(Status status) {
    return new CredentialRequestResult(status, null);
  }

  @Override
  protected final void runRequest(Context context, CredentialsService service) throws RemoteException {
    service.requestCredentials(new CredentialResultCallback(this), this.credentialsCallback);
  }
}
