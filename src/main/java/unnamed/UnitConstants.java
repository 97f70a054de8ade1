/*
 * Holds a shared packed point constant whose two components are both NaN.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class UnitConstants {
    @NonNull
    public static final Companion Companion = new Companion();
    // Both packed components are NaN.
    public static final long DEFAULT_POINT = PackedFloats.pack(Float.NaN, Float.NaN);

    public static final class Companion {

    }
}
