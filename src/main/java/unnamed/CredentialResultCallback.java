/*
 * Turns credential callbacks into a single result object. Both a returned credential and a
 * no-credential outcome reach the request callback through setResult; the no-credential case
 * carries a null credential.
 */
package unnamed;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

final class CredentialResultCallback extends CredentialCallbackBase {
  final CredentialsRequestCallback callback;

  CredentialResultCallback(CredentialsRequestCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public final void onCredentialResult(Status status, Credential credential) {
    callback.setResult(new CredentialRequestResult(status, credential));
  }

  @Override
  public final void onNoCredential(Status status) {
    callback.setResult(new CredentialRequestResult(status, null));
  }
}
