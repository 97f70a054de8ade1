// Stand-in for Fresco's Supplier (com.facebook.common.internal.Supplier, AAR only) under the restored name that its callers use.
package unnamed;

/** Supplies a value each time it is asked. */
public interface ImageRequestSource<T> {
    T get();
}
