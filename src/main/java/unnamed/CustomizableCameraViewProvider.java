package unnamed;

import android.view.View;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import dagger.internal.Preconditions;

/**
 * Returns the footer view, passed through Preconditions.checkNotNull before it is handed out.
 */
public final class CustomizableCameraViewProvider implements Provider3<View> {
  public static View provideFooterView(CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
    return Preconditions.checkNotNull(FleetThreadProviders.getFooterView(customizableCameraViewObjectGraph));
  }
}
