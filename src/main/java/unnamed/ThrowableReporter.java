package unnamed;

/** Reports the given {@link Throwable} and returns the unit value. */
public final class ThrowableReporter extends LambdaBase implements OneArgFunction {
    public static final ThrowableReporter instance = new ThrowableReporter();

    public ThrowableReporter() {
        // takes one argument
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Throwable argument fails this cast before anything is reported.
        Throwable throwable = (Throwable) value;

        AppComponents.report(throwable);
        // The unit value is always returned, so callers get no result.
        return UnitValue.INSTANCE;
    }
}
