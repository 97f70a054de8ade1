/*
 * Shared, stateless state-update function: it takes an aq5 and returns aq5.a(state, null, null,
 * true, 15). A null state fails the non-null check with the name $this$setState.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResetStateFunction extends Lambda implements Function1 {
    public static final ResetStateFunction INSTANCE = new ResetStateFunction();

    public ResetStateFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        aq5 state = (aq5) obj;
        Intrinsics.checkNotNullParameter(state, "$this$setState");
        return aq5.a(state, null, null, true, 15);
    }
}
