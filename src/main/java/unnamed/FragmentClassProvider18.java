/*
 * Dagger-style provider returning the fragment class from FragmentFactory4.create, passed through
 * Preconditions.checkNotNull so null is rejected.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider18 implements Provider3<Class<? extends Fragment>> {
   public static Class<? extends Fragment> provide() {
      return Preconditions.checkNotNull(FragmentFactory4.create());
   }
}
