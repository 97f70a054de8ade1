/*
 * Creates a new ContextBound around the given context on each provide call.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements Provider3<ContextBound> {
    public static ContextBound provide(Context context) {
        return new ContextBound(context);
    }
}
