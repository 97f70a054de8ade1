/*
 * Static provider that returns the module's BoundedQueue and throws NullPointerException if the
 * module gives null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BoundedQueueFactory implements Provider3<BoundedQueue> {
    public static BoundedQueue provide() {
        return Preconditions.checkNotNull(BoundedQueueModule.provideBoundedQueue());
    }
}
