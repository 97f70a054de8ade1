/*
 * Binder stub for the ICertData descriptor. asInterface returns the binder's local
 * CertDataInterface when queryLocalInterface yields one and otherwise wraps the binder in a
 * CertDataProxy. handleTransaction answers codes 1 and 2 by calling getWrappedData or getCode.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends BinderStub implements CertDataInterface {

  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }

  public static CertDataInterface asInterface(IBinder iBinder) {
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
    if (queryLocalInterface instanceof CertDataInterface) {
      return (CertDataInterface) queryLocalInterface;
    }
    return new CertDataProxy(iBinder);
  }

  @Override
  protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Each handled code writes the no-exception header before its value, because the reading side
    // checks that header first. Any code other than 1 or 2 returns false and writes nothing.
    if (code == 1) {
      WrappedObject wrapped = getWrappedData();
      reply.writeNoException();
      ParcelHelper.writeInterface(reply, wrapped);
    } else if (code != 2) {
      return false;
    } else {
      int value = getCode();
      reply.writeNoException();
      reply.writeInt(value);
    }
    return true;
  }
}
