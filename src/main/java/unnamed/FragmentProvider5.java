package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider5 implements Provider3<Fragment> {
  public static Fragment provide() {
    // The module's fragment is null-checked by ProviderUtils3 before being returned.
    return ProviderUtils3.checkNotNull(FragmentModule.provideFragment());
  }
}
