package unnamed;

import android.os.RemoteException;

/**
 * Asks the service for a new event ID, handing it the callback that receives the result.
 */
final class GenerateEventIdTask extends ServiceTask {
    final EventServiceClient owner;
    final EventIdReceiver callback;

    GenerateEventIdTask(EventServiceClient owner, EventIdReceiver callback) {
        super(owner, true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        Guards.checkNotNull(EventServiceClient.accessService(owner)).generateEventId(this.callback);
    }

    /**
     * The callback receives null on failure, so every receiver must accept null as meaning no
     * event ID was produced.
     */
    @Override
    protected final void onFailure() {
        callback.sendResult(null);
    }
}
