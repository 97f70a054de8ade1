package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;

public final class CustomizableCameraViewProvider implements Provider3<CameraViewDependency> {
    /**
     * Returns FleetThreadProviders' camera view dependency for the graph, passed through
     * ProviderUtils3.requireProvided.
     */
    public static CameraViewDependency provide(CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
        return ProviderUtils3.requireProvided(FleetThreadProviders.provideCameraViewDependency(customizableCameraViewObjectGraph));
    }
}
