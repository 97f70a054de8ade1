/*
 * Binder interface for delivering a result code and an optional Bundle across processes. Stub is
 * the receiving side: asInterface returns the local implementation when the binder lives in this
 * process and otherwise wraps it in Proxy2. onTransact decodes transaction 1 into onReceiveResult.
 * Proxy2 writes the same layout: interface token, result code, then a 1/0 presence flag before the
 * bundle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
  void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

  public abstract static class Stub extends Binder implements IResultReceiver {
    public Stub() {
      // Registers this object under the descriptor, so queryLocalInterface on it returns this
      // object itself.
      this.attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    public static IResultReceiver asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
        return (iin != null && iin instanceof IResultReceiver ? (IResultReceiver)iin : new Proxy2(obj));
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
        case 1:
          data.enforceInterface("android.support.v4.os.IResultReceiver");
          int resultCode = data.readInt();
          Bundle resultData;
          // A zero flag means the sender passed a null bundle.
          if (0 != data.readInt()) {
            resultData = Bundle.CREATOR.createFromParcel(data);
          } else {
            resultData = null;
          }

          this.onReceiveResult(resultCode, resultData);
          return true;
        // Answers this transaction code by writing the descriptor into the reply.
        case 1598968902:
          reply.writeString("android.support.v4.os.IResultReceiver");
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    private static class Proxy2 implements IResultReceiver {
      private IBinder remote;

      Proxy2(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      // Sends the result one-way, in the layout that onTransact reads.
      @Override
      public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
          data.writeInt(resultCode);
          if (resultData != null) {
            data.writeInt(1);
            resultData.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // A null reply parcel works because one-way calls never receive a reply. The caller does
          // not wait for the receiver to run.
          this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
          // The request parcel is recycled even if transact throws.
          data.recycle();
        }
      }
    }
  }
}
