/*
 * Returns the mapper built by DialogFactory.create, and throws through Preconditions.checkNotNull
 * if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LazyFactoryProvider implements Provider3<Mapper2<SurfaceController, StreamTimestamps>>
{
    public static Mapper2<SurfaceController, StreamTimestamps> provide()
    {
        return Preconditions.checkNotNull(DialogFactory.create());
    }
}
