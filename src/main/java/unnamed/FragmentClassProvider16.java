/*
 * Provides the fragment class from its bindings; the provides null check throws if that class is
 * null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FragmentClassProvider16 implements Factory<Class<? extends Fragment>> {
  public static Class<? extends Fragment> provide() {
    // Fragment class from FragmentClassBindings, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FragmentClassBindings.fragmentClass());
  }
}
