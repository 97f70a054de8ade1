/*
 * Sends sign-in calls over a Binder to the ISignInService interface. Each method writes its
 * arguments into a parcel from obtainParcel, then transacts with code 2 for the email request or
 * code 1 for the credential request.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class SignInServiceProxy extends BaseBinderProxy {
  SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.auth.api.identity.internal.ISignInService");
  }

  public final void requestSignInWithEmail(RemoteCallback callback, String s) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    // The write order must match the order in which the receiving side reads the arguments.
    ParcelHelper.writeStrongInterface(parcel, callback);
    parcel.writeString(s);
    this.transact(2, parcel);
  }

  public final void requestSignIn(SignInResultCallback callback, CredentialRequest credentialRequest) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    ParcelHelper.writeStrongInterface(parcel, callback);
    ParcelHelper.writeParcelable(parcel, credentialRequest);
    this.transact(1, parcel);
  }
}
