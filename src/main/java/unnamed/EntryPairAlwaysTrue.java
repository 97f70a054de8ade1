package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value comparator that treats any two entries as equal, so only keys are compared.
 */
public final class EntryPairAlwaysTrue extends Lambda implements Function2 {

    public static final EntryPairAlwaysTrue INSTANCE = new EntryPairAlwaysTrue();

    public EntryPairAlwaysTrue() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Links first = (Links) o;
        Links second = (Links) o1;
        Intrinsics.checkNotNullParameter(first, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(second, "<anonymous parameter 1>");
        return Boolean.TRUE;
    }
}
