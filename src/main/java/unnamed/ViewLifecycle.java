/*
 * Binder interface for a view hosted in another process: callers set a callback, drive the create,
 * start, stop, save-state, low-memory and destroy steps, and fetch the view handle. Each call may
 * throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ViewLifecycle extends IInterface {
    void setCallback(ViewLifecycleCallback viewLifecycleCallback) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    RemoteViewHandle getView() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onSaveState(Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onDestroy() throws RemoteException;
}
