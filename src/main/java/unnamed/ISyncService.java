/*
 * Binder interface with two calls that may throw RemoteException: dispatching an event with
 * metadata and a timestamp, and reading a version number.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISyncService extends IInterface {
    void dispatchEvent(String eventType, String eventData, Bundle metadata, long timestampMillis) throws RemoteException;

    int getVersion() throws RemoteException;

}
