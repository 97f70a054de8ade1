/*
 * Static factory building a new DebugScribeOverlayController from a context and preferences on
 * every call.
 */
package unnamed;

import android.content.Context;

public final class DebugScribeOverlayControllerFactory implements Provider3<DebugScribeOverlayController> {

    public static DebugScribeOverlayController create(
            final Context context,
            final Preferences preferences) {
        return new DebugScribeOverlayController(context, preferences);
    }
}
