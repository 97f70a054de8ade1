/*
 * A closeable reference that reports a leak if it is garbage collected without having been closed.
 * clone shares the same underlying shared reference and carries the creation stack trace along, so
 * each clone must be closed separately.
 */
package unnamed;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.references.SharedReference;

public class LeakTrackingReference<T> extends CloseableReference<T>
{
    private LeakTrackingReference(final SharedReference<T> sharedReference, final CloseableReference.LeakHandler leakHandler, final Throwable t) {
        super(sharedReference, leakHandler, t);
    }
    
    LeakTrackingReference(final T t, final ResourceReleaser<T> releaser, final CloseableReference.LeakHandler leakHandler, final Throwable t2) {
        super(t, releaser, leakHandler, t2);
    }
    
    @Override
    public CloseableReference<T> clone() {
        // Cloning requires a valid reference, so cloning after close fails this state check.
        Preconditions4.checkState(this.isValid());
        // The stack trace becomes the cause of a new Throwable, which keeps the original trace and
        // records where the clone was made. A null trace stays null.
        return new LeakTrackingReference<>(super.sharedReference, super.leakHandler, (this.stacktrace == null) ? null : new Throwable(this.stacktrace));
    }
    
    @Override
    protected void finalize() throws Throwable {
        try {
            synchronized (this) {
                // closed is read under the lock, and a reference that was already closed finalizes
                // without reporting.
                if (this.closed) {
                    return;
                }
            }
            final T value = super.sharedReference.f();
            DebugLog.warn("DefaultCloseableReference", "Finalized without closing: %x %x (type = %s)", System.identityHashCode(this), System.identityHashCode(super.sharedReference), (value == null) ? null : value.getClass().getName());
            // After logging both identity hashes and the value's class name, the leak handler
            // receives the shared reference and the trace; close then releases the reference.
            super.leakHandler.reportLeak((SharedReference<Object>) super.sharedReference, this.stacktrace);
            this.close();
        }
        finally {
            // Runs in every case, including the early return for a closed reference.
            super.finalize();
        }
    }
}
