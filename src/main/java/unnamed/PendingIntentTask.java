/*
 * Listener base that turns a stored result code and optional PendingIntent extra into a TaskResult
 * for its TaskHost. Subclasses supply deliverResult and isAttached. In each reporting branch,
 * onResult first calls TaskHost.updateState with state 1 and then delivers. A zero code delivers
 * code 8 only when isAttached is false, and otherwise does nothing.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

abstract class PendingIntentTask extends ListenerProxy {
    final TaskHost host;
    public final Bundle extras;
    public final int resultCode;

    protected abstract void deliverResult(TaskResult taskResult);

    protected abstract boolean isAttached();

    protected PendingIntentTask(TaskHost host, int resultCode, Bundle extras) {
        super(host, Boolean.TRUE);
        this.host = host;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    @Override
    protected final void onResult(Object permissions) {
        // A non-zero code is reported together with the optional "pendingIntent" extra.
        if (this.resultCode != 0) {
            TaskHost.updateState(this.host, 1, null);
            TaskResult result = new TaskResult(this.resultCode,
                    this.extras != null ? (PendingIntent) this.extras.getParcelable("pendingIntent") : null);
            deliverResult(result);
        } else if (!isAttached()) {
            TaskHost.updateState(this.host, 1, null);
            deliverResult(new TaskResult(8, null));
        }
    }

    @Override
    protected final void onRelease() {
    }
}
