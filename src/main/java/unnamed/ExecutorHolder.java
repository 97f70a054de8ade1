/*
 * Carries a non-null Executor fixed at construction, alongside a mutable message that stays null
 * until something assigns it.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ExecutorHolder {
    @NonNull
    public final Executor executor;
    @Nullable
    public String message;

    public ExecutorHolder(@NonNull Executor executor) {
        this.executor = executor;
    }
}
