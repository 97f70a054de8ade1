/*
 * Static factory returning the settings root fragment for the given dependencies, throwing a
 * NullPointerException if none is created.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class SettingsRootFragmentProvider implements Provider3<Fragment> {
  public static Fragment create(SettingsRootDependencies dependencies) {
    return Preconditions.checkNotNull(SettingsRootFragmentFactory.createSettingsRootFragment(dependencies));
  }
}
