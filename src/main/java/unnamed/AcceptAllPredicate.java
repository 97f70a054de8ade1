/*
 * Singleton name filter that returns true for every Name; a null argument fails the Kotlin
 * non-null parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class AcceptAllPredicate extends Lambda<Boolean> implements Transformer3<Name, Boolean> {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    AcceptAllPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(Name it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }
}
