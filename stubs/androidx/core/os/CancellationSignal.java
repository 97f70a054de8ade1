// Stand-in for AndroidX core's androidx.core.os.CancellationSignal (an AAR): a cancel flag that hands on to the framework's CancellationSignal.
package androidx.core.os;

public final class CancellationSignal {
    private boolean canceled;
    private android.os.CancellationSignal signal;

    public synchronized void cancel() {
        canceled = true;
        if (signal != null) {
            signal.cancel();
        }
    }

    public synchronized void throwIfCanceled() {
        if (canceled) {
            throw new OperationCanceledException();
        }
    }

    /** The framework's signal, made on the first call and canceled with this one. */
    public synchronized Object getCancellationSignalObject() {
        if (signal == null) {
            signal = new android.os.CancellationSignal();
            if (canceled) {
                signal.cancel();
            }
        }
        return signal;
    }
}
