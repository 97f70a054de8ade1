// Stand-in for Fresco's SharedReference (served only as an AAR): a value shared by counted references.
package com.facebook.common.references;

public class SharedReference<T> {
    private T value;

    public SharedReference(T value) {
        this.value = value;
    }

    /** The shared value, or null once released. */
    public synchronized T f() {
        return value;
    }
}
