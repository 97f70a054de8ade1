package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider12 implements qag<Fragment> {
  public static Fragment provide() {
    // The created security root fragment is passed through zss.d.
    return zss.d(SecurityRootFragmentProvider.createFragment());
  }
}
