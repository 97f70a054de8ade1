/*
 * Binder interface whose one call returns a wrapped object by index and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteDataService extends IInterface {
   ObjectWrapper getRemoteList(int index) throws RemoteException;
}
