/*
 * Supplies the camera view component built from a customizable camera view graph.
 */
package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import dagger.internal.Preconditions;

public final class CustomizableCameraProvider implements Provider3<CameraViewComponent> {
  /**
   * Delegates to FleetThreadProviders, and dagger's Preconditions.checkNotNull throws
   * NullPointerException if that call returns null, so callers never receive null.
   */
  public static CameraViewComponent provide(CustomizableCameraViewObjectGraph graph) {
    // The result is passed through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(
        FleetThreadProviders.provideCameraViewComponent(graph)
    );
  }
}
