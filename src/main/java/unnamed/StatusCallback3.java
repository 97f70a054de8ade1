/*
 * Status callback that completes the held task result holder with the received status through
 * TaskUtils2.completeWithVoid.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusCallback3 extends StatusStub.Base {
    final TaskResultHolder resultHolder;

    StatusCallback3(StatusClient client, TaskResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        TaskUtils2.completeWithVoid(status, this.resultHolder);
    }
}
