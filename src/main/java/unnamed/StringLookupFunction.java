/*
 * One-argument function that takes a non-null String and returns what the object in
 * baseStringLookup's b_5 field gives for it through a.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringLookupFunction extends Lambda implements Function1 {
    public final qp2 baseStringLookup;

    public StringLookupFunction(qp2 baseStringLookup) {
        super(1);
        this.baseStringLookup = baseStringLookup;
    }

    @Override
    public final Object invoke(Object arg) {
        String it = (String) arg;
        // A null argument fails this check before any lookup happens.
        Intrinsics.checkNotNullParameter(it, "");
        return this.baseStringLookup.b_5.a(it);
    }
}
