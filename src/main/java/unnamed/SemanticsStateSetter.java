/*
 * Singleton one-argument function that takes an iip receiver, stores grl.d through cip.c_4 under
 * the key fip.a[1], and returns Unit. Every call sets the same value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SemanticsStateSetter
extends Lambda
implements Function1 {
    public static final SemanticsStateSetter INSTANCE = new SemanticsStateSetter();

    public SemanticsStateSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        iip receiver = (iip) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        grl role = grl.d;
        Intrinsics.checkNotNullParameter(role, "<set-?>");
        cip.c_4.a(receiver, fip.a[1], role);
        return Unit.INSTANCE;
    }
}
