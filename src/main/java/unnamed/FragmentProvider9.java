/*
 * Supplies the fragment from FragmentModule9 through a static method, passing it through Dagger's
 * Preconditions.checkNotNull.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider9 implements Provider3<Fragment> {
   public static Fragment getFragment() {
      return Preconditions.checkNotNull(FragmentModule9.provideFragment());
   }
}
