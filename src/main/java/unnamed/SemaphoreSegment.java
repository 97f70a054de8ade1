/*
 * Fixed-size block of atomic slots used by a semaphore, whose constructor arguments go straight to
 * ConcurrentSegment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SemaphoreSegment extends ConcurrentSegment<SemaphoreSegment> {
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, @Nullable SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override
    public final int getSize() {
        // Equals the slot array's length, so indices from 0 to SEGMENT_SIZE - 1 are valid.
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void releaseSlot(int i, @NonNull CancellationContext context) {
        MarkerSymbol cancelled = SemaphoreConstants.CANCELLED;
        // A released slot is set to the CANCELLED marker, not to null, and onSlotCleaned then lets
        // the base class account for it.
        this.slots.set(i, cancelled);
        onSlotCleaned();
    }

    @Override
    @NonNull
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
