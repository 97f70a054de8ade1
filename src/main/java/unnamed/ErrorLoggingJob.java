/*
 * A coroutine job producing a unit value that passes any exception it receives, with its parent
 * context, to ExceptionHandlers and reports it as handled by returning true.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Job whose exceptions are forwarded to {@link ExceptionHandlers}. */
public class ErrorLoggingJob extends CoroutineBase<UnitValue> {

    public ErrorLoggingJob(@NonNull ExecutionContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    public final boolean handleException(@NonNull Throwable exception) {
        ExceptionHandlers.handle(parentContext, exception);
        return true;
    }
}
