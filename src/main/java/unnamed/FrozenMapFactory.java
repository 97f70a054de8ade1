package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;

public final class FrozenMapFactory implements Provider3<Map<ViewBinderKey, ViewBinder7<?, ?>>> {
    public static Map<ViewBinderKey, ViewBinder7<?, ?>> create(Map<PickerBinderAnnotation, ViewBinder7<?, ?>> map) {
        // Re-keys the annotation map by ViewBinderKey, then passes it through
        // Preconditions.checkNotNull.
        return Preconditions.checkNotNull(FleetStickerViewProvider.toPickerBinderMap(map));
    }
}
