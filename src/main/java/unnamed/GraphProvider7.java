/*
 * Returns ModelProvider.create() as a view binder, and throws through Preconditions.checkNotNull
 * if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider7 implements Provider3<ViewBinder7<?, ?>>
{
    public static ViewBinder7<?, ?> provide()
    {
        return Preconditions.checkNotNull(ModelProvider.create());
    }
}
