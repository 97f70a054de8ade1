package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Reports the given {@link Throwable} and returns the unit value. */
public final class ThrowableReporter extends Lambda implements Function1 {
    public static final ThrowableReporter instance = new ThrowableReporter();

    public ThrowableReporter() {
        // takes one argument
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Throwable argument fails this cast before anything is reported.
        Throwable throwable = (Throwable) value;

        ErrorReporter.report(throwable);
        // The unit value is always returned, so callers get no result.
        return UnitValue.INSTANCE;
    }
}
