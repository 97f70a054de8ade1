/*
 * Dagger factory that wraps the given context in a new ContextHolder on each call.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextBoundProvider2 implements Factory<ContextHolder> {
    public static ContextHolder createProvider(Context context) {
        return new ContextHolder(context);
    }
}
