package unnamed;

import java.util.Map;

public final class FrozenMapFactory implements Provider3<Map<ViewBinderKey, ViewBinder7<?, ?>>> {
    public static Map<ViewBinderKey, ViewBinder7<?, ?>> create(Map<PickerBinderAnnotation, ViewBinder7<?, ?>> map) {
        // Re-keys the annotation map by ViewBinderKey, then passes it through
        // ProviderUtils3.freeze.
        return ProviderUtils3.freeze(FleetStickerViewProvider.toPickerBinderMap(map));
    }
}
