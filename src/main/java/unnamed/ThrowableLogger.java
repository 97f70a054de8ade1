/*
 * A shared one-argument function that casts its argument to Throwable and passes it to
 * ErrorReporter.report; an argument of another type fails the cast before anything is reported.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ThrowableLogger extends Lambda implements Function1 {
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
