/*
 * Singleton one-argument function that takes a ListSection.Item and rejects null through the
 * Kotlin null-check. For any other item it returns null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NullReturningLambda
extends Lambda
implements Function1 {
    public static final NullReturningLambda INSTANCE = new NullReturningLambda();

    public NullReturningLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((ListSection.Item) o, "it");
        return null;
    }
}
