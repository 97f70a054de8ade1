/*
 * Callback run with a Throwable that ignores the throwable and passes its stored function, value
 * and continuation to UndeliveredValueHandler.notifyUndelivered.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResumeWithExceptionCallback extends Lambda implements Function1 {
    public final ContinuationContext continuation;

    public final Function1<Object, UnitResult> function;

    public final Object value;

    public ResumeWithExceptionCallback(Function1<Object, UnitResult> function, Object value, ContinuationContext continuation) {
        super(1);
        this.function = function;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        // The cause is not forwarded; only the three values captured at construction are passed
        // on.
        UndeliveredValueHandler.notifyUndelivered(this.function, this.value, this.continuation);
        return UnitResult.INSTANCE;
    }
}
