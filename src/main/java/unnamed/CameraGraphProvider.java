package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;

public final class CameraGraphProvider implements Provider3<HostLifecycle> {
    /**
     * Static provider; the reply composer from the camera graph goes through the shared null
     * check.
     */
    public static HostLifecycle provideCameraComponent(CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
        return ProviderUtils3.checkNotNull(FleetThreadProviders.getReplyComposer(customizableCameraViewObjectGraph));
    }
}
