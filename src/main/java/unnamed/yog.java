/*
 * Growable buffer of longs: a holds the storage and b the count in use, which starts at the full
 * length of the array passed to the constructor. b(capacity) grows the storage to at least the
 * requested capacity, and to at least double its current length. a() returns a copy trimmed to b
 * elements, and d() reports b.
 */
package unnamed;

import java.util.Arrays;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class yog extends j9l<long[]> {
    @NonNull
    public long[] a;
    public int b;

    @Override
    public final void b(int capacity) {
        long[] longArray = a;
        if (longArray.length < capacity) {
            // For example, length 4 with request 5 gives newSize 8 and a copy of length 8, while
            // length 4 with request 20 copies to 20.
            int newSize = 2 * longArray.length;
            if (capacity < newSize) {
                capacity = newSize;
            }
            long[] copyOf = Arrays.copyOf(longArray, capacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            a = copyOf;
        }
    }

    public yog(@NonNull long[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.a = bufferWithData;
        this.b = bufferWithData.length;
        // This guarantees at least 10 slots: for an empty input, newSize is 0, so the array grows
        // to exactly 10 and b stays 0.
        b(10);
    }

    @Override
    public final int d() {
        return b;
    }

    @Override
    public final Object a() {
        // Only the first b values are copied, so spare capacity is never exposed.
        long[] longArray = Arrays.copyOf(a, b);
        Intrinsics.checkNotNullExpressionValue(longArray, "copyOf(...)");
        return longArray;
    }
}
