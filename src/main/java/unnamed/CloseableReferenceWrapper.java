/*
 * Concrete closeable reference, built either from a raw value and its releaser or, for clones,
 * from an existing SharedReference through the private constructor.
 */
package unnamed;

import com.facebook.common.references.SharedReference;

public class CloseableReferenceWrapper<T> extends BaseCloseableReference<T> {
    private CloseableReferenceWrapper(SharedReference<T> sharedReference, ReferenceType referenceType, Throwable stacktrace) {
        super(sharedReference, referenceType, stacktrace);
    }

    CloseableReferenceWrapper(T value, ValueReleaser<T> releaser, ReferenceType referenceType, Throwable stacktrace) {
        super(value, releaser, referenceType, stacktrace);
    }

    @Override
    public BaseCloseableReference<T> clone() {
        // Cloning requires this reference to still be valid; the copy is built on this instance's
        // sharedReference, leakHandler and stacktrace.
        StateChecks.checkState(isValid());
        return new CloseableReferenceWrapper<>(this.sharedReference, this.leakHandler, this.stacktrace);
    }
}
