package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingUnitLambda extends Lambda implements Function0 {

    public final Function0<Unit> action;

    public DelegatingUnitLambda(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    /**
     * Runs the wrapped action, discards its result and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
