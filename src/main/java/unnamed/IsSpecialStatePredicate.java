/*
 * A shared one-argument function that tells whether an ItemState is the Special singleton and
 * returns the answer boxed as a Boolean; a null argument fails the parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IsSpecialStatePredicate extends Lambda implements Function1 {
    public static final IsSpecialStatePredicate INSTANCE = new IsSpecialStatePredicate();

    public IsSpecialStatePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        ItemState it = (ItemState) state;
        Intrinsics.checkNotNullParameter(it, "it");
        // True only for a state equal under Intrinsics.areEqual to ItemState.Special.INSTANCE.
        return Boolean.valueOf(Intrinsics.areEqual(it, ItemState.Special.INSTANCE));
    }
}
