package unnamed;

import android.content.Context;

public final class ContextBoundProvider2 implements qag<ContextHolder> {
    /**
     * Each call wraps the given context in a new ContextHolder.
     */
    public static ContextHolder createProvider(Context context) {
        return new ContextHolder(context);
    }
}
