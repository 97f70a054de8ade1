package unnamed;

import kotlin.jvm.internal.Lambda;

public final class NullReturningLambda
extends Lambda
implements zwb {
    public static final NullReturningLambda INSTANCE = new NullReturningLambda();

    public NullReturningLambda() {
        super(1);
    }

    /**
     * Ignores the item and always returns null.
     */
    @Override
    public final Object invoke(Object o) {
        e9e.f((ListSection.Item) o, "it");
        return null;
    }
}
