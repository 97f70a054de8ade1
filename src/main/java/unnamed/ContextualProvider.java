/*
 * Builds a DynamicDeliveryController from the context and broadcast controller, throwing if the
 * factory returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextualProvider implements Provider3<DynamicDeliveryController> {
    public static DynamicDeliveryController provide(Context context, BroadcastController broadcastController) {
        return Preconditions.checkNotNull(DynamicDeliveryControllers.create(context, broadcastController));
    }
}
