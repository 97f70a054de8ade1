/*
 * Returns the WorkScheduler instance that ContextScopedProvider supplies for a context.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory {
    public static WorkScheduler provideService(Context context) {
        return ContextScopedProvider.getInstance(context);
    }
}
