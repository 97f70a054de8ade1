package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;

public final class CustomizableCameraProvider implements Provider3<CameraViewComponent> {
  public static CameraViewComponent provide(CustomizableCameraViewObjectGraph graph) {
    // The result is passed through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(
        FleetThreadProviders.provideCameraViewComponent(graph)
    );
  }
}
