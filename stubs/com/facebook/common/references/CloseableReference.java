// Stand-in for Fresco's com.facebook.common.references.CloseableReference (an AAR), under its real name.
package com.facebook.common.references;

import java.io.Closeable;

/**
 * A counted reference to a shared value (a bitmap, a pooled buffer): each open reference holds one
 * count of its {@link SharedReference}, and the value is released when the last one is closed.
 */
public abstract class CloseableReference<T> implements Cloneable, Closeable {

    /** Hears of references that were dropped without being closed. */
    public interface LeakHandler {
        void reportLeak(SharedReference<Object> reference, Throwable stacktrace);

        default boolean requiresStacktrace() {
            return false;
        }
    }

    private static final LeakHandler NO_LEAK_HANDLER = (reference, stacktrace) -> { };

    protected boolean closed;
    protected final SharedReference<T> sharedReference;
    protected final LeakHandler leakHandler;
    protected final Throwable stacktrace;

    protected CloseableReference(SharedReference<T> sharedReference, LeakHandler leakHandler, Throwable stacktrace) {
        this.sharedReference = sharedReference;
        sharedReference.addReference();
        this.leakHandler = leakHandler;
        this.stacktrace = stacktrace;
    }

    protected CloseableReference(T value, ResourceReleaser<T> releaser, LeakHandler leakHandler, Throwable stacktrace) {
        this.sharedReference = new SharedReference<>(value, releaser);
        this.leakHandler = leakHandler;
        this.stacktrace = stacktrace;
    }

    /** A reference to a new shared value, which the releaser frees when the last reference closes. */
    public static <T> CloseableReference<T> of(T value, ResourceReleaser<T> releaser) {
        return value == null ? null : new DefaultRef<>(value, releaser);
    }

    public static boolean isValid(CloseableReference<?> ref) {
        return ref != null && ref.isValid();
    }

    public static <T> CloseableReference<T> cloneOrNull(CloseableReference<T> ref) {
        return ref != null ? ref.cloneOrNull() : null;
    }

    public static void closeSafely(CloseableReference<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }

    public static void closeSafely(Iterable<? extends CloseableReference<?>> refs) {
        if (refs != null) {
            for (CloseableReference<?> ref : refs) {
                closeSafely(ref);
            }
        }
    }

    /** The value; the reference must still be open. */
    public synchronized T get() {
        if (closed) {
            throw new IllegalStateException("reference already closed");
        }
        return sharedReference.get();
    }

    /** Another open reference to the same value. */
    @Override
    public abstract CloseableReference<T> clone();

    public synchronized CloseableReference<T> cloneOrNull() {
        return isValid() ? clone() : null;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        sharedReference.deleteReference();
    }

    private static final class DefaultRef<T> extends CloseableReference<T> {
        DefaultRef(T value, ResourceReleaser<T> releaser) {
            super(value, releaser, NO_LEAK_HANDLER, null);
        }

        private DefaultRef(SharedReference<T> reference) {
            super(reference, NO_LEAK_HANDLER, null);
        }

        @Override
        public synchronized CloseableReference<T> clone() {
            if (closed) {
                throw new IllegalStateException("reference already closed");
            }
            return new DefaultRef<>(sharedReference);
        }
    }
}
