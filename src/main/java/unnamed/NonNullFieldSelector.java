/*
 * Stateless predicate, shared as INSTANCE, that returns true for an ItemEnvelope whose item
 * details carry a non-null attachment and false otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NonNullFieldSelector extends Lambda implements Function1 {
    public static final NonNullFieldSelector INSTANCE = new NonNullFieldSelector();

    public NonNullFieldSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEnvelope it = (ItemEnvelope) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it.item.details.attachment != null);
    }
}
