package unnamed;

import android.content.Context;

public final class StateProvider implements Provider3<LifecycleScope> {
    /**
     * Creates a new scope per call from the context, and the result goes through
     * ProviderUtils3.checkNotNull.
     */
    public static LifecycleScope createState(Context context) {
        return ProviderUtils3.checkNotNull(LifecycleScopeFactory.create(context));
    }
}
