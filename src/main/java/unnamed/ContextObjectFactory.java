/*
 * Static provider that returns the object ContextObjectModule builds from a context and toolbar
 * host, and throws if that object is null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextObjectFactory implements Provider3<Object>
{
    public static Object provide(final Context context, final ToolbarHost toolbarHost) {
        return Preconditions.checkNotNull(ContextObjectModule.provide(context, toolbarHost));
    }
}
