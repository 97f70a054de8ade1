/*
 * A continuation base whose context is always the empty context. The constructor accepts a null
 * completion but throws IllegalArgumentException for a completion with any other context.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RestrictedCoroutine extends ContinuationBase {

    public RestrictedCoroutine(@Nullable ContinuationRef<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    @NonNull
    public final ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }

}
