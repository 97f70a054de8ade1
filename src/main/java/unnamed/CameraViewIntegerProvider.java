package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;

public final class CameraViewIntegerProvider
        implements Provider3<BehaviorSubject3<Integer>> {
    /**
     * Exposes the graph's page count observable and passes it through the same null check.
     */
    public static BehaviorSubject3<Integer> provide(
            CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
        return ProviderUtils.checkNotNull(
                FleetThreadProviders.getPageCountObservable(customizableCameraViewObjectGraph));
    }
}
