/*
 * Base binder proxy for the AppSetService. A subclass gets a data parcel already stamped with the
 * interface token from obtainParcel and fills it. It then passes the parcel to transactAndCheck,
 * which sends a synchronous transaction and rethrows any exception the remote side wrote into the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base proxy for calls to the remote AppSetService binder. */
public class AppSetServiceProxy2 implements IInterface {

  private final IBinder remoteBinder;
  private final String descriptor;

  protected AppSetServiceProxy2(final IBinder remoteBinder, final String descriptor) {
    this.remoteBinder = remoteBinder;
    this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
  }

  @Override
  public final IBinder asBinder() {
    return remoteBinder;
  }

  protected final Parcel obtainParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  protected final void transactAndCheck(final int code, final Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();

    try {
      remoteBinder.transact(1, parcel, reply, 0);
      reply.readException();
    } finally {
      parcel.recycle();
      reply.recycle();
    }
  }
}
