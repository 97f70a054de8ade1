/*
 * A one-argument function run with a DisposableEffectScope receiver. It throws if that receiver is
 * null and otherwise returns a new StateDisposableResult around the state fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EffectLambda extends Lambda implements Function1 {
    public final State<Object> effectState;

    public EffectLambda(State<Object> state) {
        super(1);
        this.effectState = state;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) object, "$this$DisposableEffect");
        return new StateDisposableResult(effectState);
    }
}
