// Stand-in for Fresco's com.facebook.common.references.ResourceReleaser (an AAR), under its real name.
package com.facebook.common.references;

/** Frees a resource once its last reference is closed. */
public interface ResourceReleaser<T> {
    void release(T value);
}
