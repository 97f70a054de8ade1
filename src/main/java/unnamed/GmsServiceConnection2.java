/*
 * Handles the outcome of binding to a remote service for its ServiceClient owner. isAttached
 * checks the IBinder's descriptor against the owner's, converts the binder with asInterface and,
 * on success, moves the owner from state 2 or 3 to 4, clears its last result and notifies its
 * connect listener. deliverResult reports a failed outcome.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class GmsServiceConnection2 extends PendingIntentTask
{
    public final IBinder binder;
    final ServiceClient owner;

    public GmsServiceConnection2( final ServiceClient owner, final int errorCode,
                                       final IBinder binder, final Bundle resolutionIntent )
    {
        super(owner, errorCode, resolutionIntent);
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    protected final void deliverResult(final ConnectionOutcome result) {
        // The failure listener is optional; the owner's onFailed runs whether or not one is
        // registered.
        if (ServiceClient.getFailureListener(this.owner) != null) {
            ServiceClient.getFailureListener(this.owner).onFailure(result);
        }
        this.owner.onFailed(result);
    }

    @Override
    protected final boolean isAttached() {
        try {
            final IBinder binder = this.binder;
            Checks.requireNonNull(binder);
            final String interfaceDescriptor = binder.getInterfaceDescriptor();
            if (!this.owner.getDescriptor().equals(interfaceDescriptor)) {
                final String descriptor = this.owner.getDescriptor();
                // The builder capacity is both lengths plus 34, the combined length of the two
                // literal pieces: 29 for the mismatch prefix and 5 for the separator.
                final int length = String.valueOf(descriptor).length();
                final int length2 = String.valueOf(interfaceDescriptor).length();
                Log.w("GmsClient", new StringBuilder(length + 34 + length2).append("service descriptor mismatch: ").append(descriptor).append(" vs. ").append(interfaceDescriptor).toString());
                return false;
            }
            final IInterface service = this.owner.asInterface(this.binder);
            // Either source state qualifies. If asInterface returns null or neither swap succeeds,
            // no listener is called and false is returned.
            if (service != null && (ServiceClient.compareAndSetState(this.owner, 2, 4, service) || ServiceClient.compareAndSetState(this.owner, 3, 4, service))) {
                ServiceClient.setLastResult(this.owner, null);
                final Bundle hint = this.owner.getHint();
                if (ServiceClient.getConnectListener(this.owner) != null) {
                    ServiceClient.getConnectListener(this.owner).onConnected(hint);
                }
                return true;
            }
            return false;
        }
        catch (RemoteException ex) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }
}
