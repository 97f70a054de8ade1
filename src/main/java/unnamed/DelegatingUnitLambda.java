package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DelegatingUnitLambda extends Lambda implements Function0 {

    public final Function0<UnitResult> action;

    public DelegatingUnitLambda(Function0<UnitResult> action) {
        super(0);
        this.action = action;
    }

    /**
     * Runs the wrapped action, discards its result and always returns UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke() {
        this.action.invoke();
        return UnitResult.INSTANCE;
    }
}
