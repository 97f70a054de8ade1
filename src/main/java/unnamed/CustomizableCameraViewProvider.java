package unnamed;

import android.view.View;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;

/**
 * Returns the footer view, passed through ProviderUtils3.checkNotNull before it is handed out.
 */
public final class CustomizableCameraViewProvider implements Provider3<View> {
  public static View provideFooterView(CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
    return ProviderUtils3.checkNotNull(FleetThreadProviders.getFooterView(customizableCameraViewObjectGraph));
  }
}
