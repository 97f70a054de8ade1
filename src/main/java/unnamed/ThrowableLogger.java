package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ThrowableLogger extends Lambda implements zwb {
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
