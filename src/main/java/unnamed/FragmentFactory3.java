/*
 * Supplies a fragment from SafetyModeSettingsFragmentFactory, passing it through
 * ProvidesChecks.checkNotNull before returning it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory3 implements Provider3<Fragment> {

   public static Fragment create() {
      return ProvidesChecks.checkNotNull(SafetyModeSettingsFragmentFactory.createFragment());
   }
}
