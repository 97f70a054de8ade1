package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class StateProvider implements Provider3<LifecycleScope> {
    /**
     * Creates a new scope per call from the context, and the result goes through
     * Preconditions.checkNotNull.
     */
    public static LifecycleScope createState(Context context) {
        return Preconditions.checkNotNull(LifecycleScopeFactory.create(context));
    }
}
