/*
 * Dependency provider that returns the context held by a ContextModule, reading it again on each
 * get call.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    public final ContextModule module;

    public ContextProvider(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Context context = module.context;
        // A null context raises an exception instead of being returned, because this provider's
        // result may not be null.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
