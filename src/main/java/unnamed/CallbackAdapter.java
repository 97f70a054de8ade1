/*
 * Makes one remote request for a client. It casts the client and the result source, then sends
 * empty request parameters with a status callback tied to the owner and the source. Passing other
 * types makes the casts throw ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

public final class CallbackAdapter implements BinderCall {

    public final CallbackOwner owner;

    public CallbackAdapter(CallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(Object client, Object resultSource) throws RemoteException {
        CallbackOwner owner = this.owner;
        RemoteClient remoteClient = (ServiceClient) client;
        TaskResultSource source = (TaskResultSource) resultSource;
        ((RemoteService) remoteClient.getService()).request(new RequestParams(null, null), new StatusResultCallback(owner, source));
    }
}
