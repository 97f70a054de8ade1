package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public final class ViewFactoryMapProvider implements Provider3<Map<Integer, Mapper2<Context, ViewGroup>>>
{
    public static Map<Integer, Mapper2<Context, ViewGroup>> provideContextFactories(final Map<MethodIntValue, Mapper2<Context, ViewGroup>> map) {
        return ProviderUtils3.checkNotNull(ViewFactoryMaps.contextFactoriesById(map));
    }
}
