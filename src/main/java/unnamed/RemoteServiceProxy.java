/*
 * Holds a Binder and an interface descriptor and gives subclasses helpers for remote calls. A call
 * starts with obtainRequestParcel, which writes the descriptor token first, then goes to
 * transactAndCheck, which waits for a reply and rethrows any exception it carries, or to
 * transactOneway, which sends flag 1 for a one-way call with no reply. Both recycle the request
 * parcel even on failure, so callers must not reuse it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
	protected RemoteServiceProxy(IBinder paramIBinder, String paramString) {
		binder = paramIBinder;
		descriptor = paramString;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	protected final Parcel obtainRequestParcel() {
		Parcel localParcel = Parcel.obtain();
		localParcel.writeInterfaceToken(descriptor);
		return localParcel;
	}

	protected final void transactAndCheck(int paramInt,
			Parcel paramParcel1) throws RemoteException {
		Parcel localParcel = Parcel.obtain();
		try {
			binder.transact(paramInt, paramParcel1, localParcel, 0);
			localParcel.readException();
			return;
		} finally {
			paramParcel1.recycle();
			localParcel.recycle();
		}
	}

	protected final void transactOneway(int paramInt,
			Parcel paramParcel1) throws RemoteException {
		try {
			binder.transact(paramInt, paramParcel1, null, 1);
			return;
		} finally {
			paramParcel1.recycle();
		}
	}

	private final IBinder binder;
	
	private final String descriptor;
}
