package unnamed;

import android.content.Context;

public final class ContextObjectFactory implements Provider3<Object>
{
    /**
     * Static provider; the module's result goes through a not-null check before it is returned.
     */
    public static Object provide(final Context context, final ToolbarHost toolbarHost) {
        return ProviderUtils3.checkNotNull(ContextObjectModule.provide(context, toolbarHost));
    }
}
