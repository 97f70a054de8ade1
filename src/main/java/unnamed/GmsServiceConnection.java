/*
 * ServiceConnection for a GmsClient. When the service binds, it installs a broker on the client
 * under the client's broker lock and reports success with its connection ID. On disconnect, it
 * clears the broker under the same lock and posts a message to the client's handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    private final int connectionId;
    final GmsClient owner;

    public GmsServiceConnection(GmsClient owner, int connectionId) {
        super();

        this.owner = owner;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        GmsClient owner = this.owner;
        // A null binder is reported as a bind failure with code 16, and no broker is installed.
        if(service == null) {
            GmsClient.onServiceBindFailed(owner, 16);
            return;
        }

        // Holding the broker lock orders this swap against other code that synchronizes on the
        // same lock.
        synchronized (GmsClient.getServiceBrokerLock(owner)) {
            GmsClient client = this.owner;
            IInterface localInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Use the local broker when available, otherwise talk to the remote binder.
            GmsClient.setServiceBroker(client, localInterface != null && localInterface instanceof GmsServiceBroker
                    ? (GmsServiceBroker) localInterface : new GmsServiceBrokerProxy(service));
        }

        this.owner.onServiceBound(0, null, this.connectionId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (GmsClient.getServiceBrokerLock(this.owner)) {
            GmsClient.setServiceBroker(this.owner, null);
        }

        Handler handler = this.owner.handler;
        // The message has what code 6, arg1 set to the connection ID and arg2 set to 1.
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}
