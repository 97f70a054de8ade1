// Stand-in for Fresco's SharedReference (served only as an AAR): a value shared by counted references.
package com.facebook.common.references;

public class SharedReference<T> {
    private T value;
    private final ResourceReleaser<T> releaser;
    private int count = 1;

    public SharedReference(T value) {
        this(value, null);
    }

    /** One reference to the value is counted from the start; the releaser frees it after the last. */
    public SharedReference(T value, ResourceReleaser<T> releaser) {
        this.value = value;
        this.releaser = releaser;
    }

    /** The shared value, or null once released. */
    public synchronized T f() {
        return value;
    }

    public synchronized T get() {
        return value;
    }

    public synchronized void addReference() {
        if (value == null) {
            throw new IllegalStateException("shared reference already released");
        }
        count++;
    }

    /** Drops one reference; the value is released when none is left. */
    public void deleteReference() {
        T released = null;
        synchronized (this) {
            if (value != null && --count == 0) {
                released = value;
                value = null;
            }
        }
        if (released != null && releaser != null) {
            releaser.release(released);
        }
    }
}
