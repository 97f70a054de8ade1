/*
 * Generic supplier of a value whose callers may ignore the result of get.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public interface ValueSupplier<T> {
    @CanIgnoreReturnValue
    T get();
}
