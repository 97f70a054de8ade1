/*
 * Provides the contextual service from ContextualModule3 using the context and preferences, and
 * throws if the module returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextualProvider3 implements Provider3<ContextualService> {
    public static ContextualService provide(Context context, Preferences preferences) {
        return Preconditions.checkNotNullFromProvides(ContextualModule3.create(context, preferences));
    }
}
