/*
 * A function interface from F to T where both input and output may be null and callers may ignore
 * the result.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Mapper3<F, T> {
    @NullableDecl
    @CanIgnoreReturnValue
    T apply(@NullableDecl F f);

    @Override
    boolean equals(@NullableDecl Object obj);
}
