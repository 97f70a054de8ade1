package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FragmentProvider12 implements Factory<Fragment> {
  public static Fragment provide() {
    // The created security root fragment is passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SecurityRootFragmentProvider.createFragment());
  }
}
