package unnamed;

public final class DelegatingUnitLambda extends BaseLambda implements NoArgFunction {

    public final NoArgFunction<UnitResult> action;

    public DelegatingUnitLambda(NoArgFunction<UnitResult> action) {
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
