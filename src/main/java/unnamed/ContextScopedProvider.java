/*
 * Static shortcut returning WorkScheduler.getInstance for the given context.
 */
package unnamed;

import android.content.Context;

public final class ContextScopedProvider  {

    public static WorkScheduler getInstance(Context context) {
        return WorkScheduler.getInstance(context);
    }

}
