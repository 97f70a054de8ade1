package unnamed;

public final class ThrowableLogger extends a8f implements zwb {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public ThrowableLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        ErrorReporter.report((Throwable) throwable);
        // The result is always Unit.
        return kotlin.Unit.INSTANCE;
    }
}
