package unnamed;

/**
 * Runs when a Throwable arrives and hands the captured function, value and continuation to
 * notifyUndelivered.
 */
public final class ResumeWithExceptionCallback extends BaseLambda implements OneArgFunction {
    public final ContinuationContext continuation;

    public final OneArgFunction<Object, UnitResult> function;

    public final Object value;

    public ResumeWithExceptionCallback(OneArgFunction<Object, UnitResult> function, Object value, ContinuationContext continuation) {
        super(1);
        this.function = function;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cause is not passed on.
        Throwable cause = (Throwable) obj;
        UndeliveredValueHandler.notifyUndelivered(this.function, this.value, this.continuation);
        return UnitResult.INSTANCE;
    }
}
