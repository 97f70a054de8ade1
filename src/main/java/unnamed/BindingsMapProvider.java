/*
 * Converts a map keyed by binder class into one keyed by view-binder key through BindingKeyMapper,
 * and throws rather than return a null map.
 */
package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;

public final class BindingsMapProvider implements Provider3<Map<ViewBinderKey, ViewBinder7<?, ?>>> {
    public static Map<ViewBinderKey, ViewBinder7<?, ?>> provide(Map<BinderClassKey, ViewBinder7<?, ?>> bindingsMap) {
        return Preconditions.checkNotNull(BindingKeyMapper.toViewBinderKeys(bindingsMap));
    }
}
