/*
 * Supplies an ItemHost built from a CustomizableCameraViewObjectGraph by FleetThreadProviders,
 * throwing instead of ever returning null.
 */
package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import dagger.internal.Preconditions;

public final class ItemHostProvider implements Provider3<ItemHost> {
    public static ItemHost provide(CustomizableCameraViewObjectGraph graph) {
        // Passes the view args from graph through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(FleetThreadProviders.getViewArgs(graph));
    }
}
