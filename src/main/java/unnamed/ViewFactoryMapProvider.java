/*
 * Provides view factories keyed by integer id, converted by ViewFactoryMaps from a map keyed by
 * MethodIntValue. Dagger's checkNotNull fails the call if the result is null.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;
import dagger.internal.Preconditions;

public final class ViewFactoryMapProvider implements Provider3<Map<Integer, Mapper2<Context, ViewGroup>>>
{
    public static Map<Integer, Mapper2<Context, ViewGroup>> provideContextFactories(final Map<MethodIntValue, Mapper2<Context, ViewGroup>> map) {
        return Preconditions.checkNotNull(ViewFactoryMaps.contextFactoriesById(map));
    }
}
