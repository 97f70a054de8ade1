package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;

public final class ItemHostProvider implements Provider3<ItemHost> {
    public static ItemHost provide(CustomizableCameraViewObjectGraph graph) {
        // Passes the view args from graph through ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(FleetThreadProviders.getViewArgs(graph));
    }
}
