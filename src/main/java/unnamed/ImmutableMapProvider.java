/*
 * Re-keys a binder map from DelegateBinderAnnotation to ViewBinderKey through
 * FleetStickerViewProvider, throwing if that call returns null.
 */
package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;

public final class ImmutableMapProvider implements Provider3<Map<ViewBinderKey, ViewBinder7<?, ?>>> {

    public static Map<ViewBinderKey, ViewBinder7<?, ?>> toDescriptorMap(Map<DelegateBinderAnnotation, ViewBinder7<?, ?>> delegateBinderMap) {
        return Preconditions.checkNotNull(FleetStickerViewProvider.toDelegateBinderMap(delegateBinderMap));
    }
}
