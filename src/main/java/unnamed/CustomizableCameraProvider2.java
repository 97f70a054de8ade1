/*
 * Static provider that takes the FleetRenderer from a customizable camera view graph through
 * FleetThreadProviders and checks it non-null with dagger Preconditions.
 */
package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import dagger.internal.Preconditions;

public final class CustomizableCameraProvider2 implements Provider3<FleetRenderer> {
  public static FleetRenderer provide(CustomizableCameraViewObjectGraph viewGraph) {
    return Preconditions.checkNotNull(FleetThreadProviders.getFleetRenderer(viewGraph));
  }
}
