/*
 * Stateless function, shared through one static instance, that returns the last element of a list
 * cast to ListEntry. A null list fails the not-null parameter check.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LastItemSelector extends Lambda implements Function1 {
    public static final LastItemSelector instance = new LastItemSelector();

    public LastItemSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "list");
        return (ListEntry) CollectionUtils.last(list);
    }
}
