/*
 * Provides the controls host that TextViewFinder.find returns for the activity, throwing
 * NullPointerException if that is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FragmentNavigatorFactory implements Provider3<PlayerControls.ControlsHost> {
  public static PlayerControls.ControlsHost create(androidx.fragment.app.FragmentActivity activity) {
    return Preconditions.checkNotNull(TextViewFinder.find(activity));
  }
}
