/*
 * Dagger-style static provider for CameraViewDependency. The value comes from the graph argument,
 * and a null result is rejected with a NullPointerException.
 */
package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import dagger.internal.Preconditions;

public final class CustomizableCameraViewProvider implements Provider3<CameraViewDependency> {
    /**
     * Returns FleetThreadProviders' camera view dependency for the graph, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static CameraViewDependency provide(CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
        return Preconditions.checkNotNullFromProvides(FleetThreadProviders.provideCameraViewDependency(customizableCameraViewObjectGraph));
    }
}
