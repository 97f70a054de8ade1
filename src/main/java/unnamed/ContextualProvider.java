package unnamed;

import android.content.Context;

public final class ContextualProvider implements Provider3<DynamicDeliveryController> {
    public static DynamicDeliveryController provide(Context context, BroadcastController broadcastController) {
        // The created controller goes through a null check before it is returned.
        return ProviderUtils3.checkNotNull(DynamicDeliveryControllers.create(context, broadcastController));
    }
}
