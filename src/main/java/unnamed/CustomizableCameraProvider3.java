/*
 * Supplies the CameraViewComponent that FleetThreadProviders builds from the given object graph,
 * and null-checks the result.
 */
package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import dagger.internal.Preconditions;

public final class CustomizableCameraProvider3 implements Provider3<CameraViewComponent> {
  public static CameraViewComponent provide(final CustomizableCameraViewObjectGraph graph) {
    return Preconditions.checkNotNull(FleetThreadProviders.provideCameraViewComponent(graph));
  }
}
