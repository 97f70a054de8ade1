// Stand-in for Fresco's Supplier (com.facebook.common.internal.Supplier, AAR only) under its real name.
package com.facebook.common.internal;

/** Supplies a value each time it is asked. */
public interface Supplier<T> {
    T get();
}
