package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider14 implements Provider3<Class<? extends Fragment>> {
  public static Class<? extends Fragment> provideFragmentClass() {
    // The registry's class is passed through ProviderChecks.checkNotNull before it is returned.
    return ProviderChecks.checkNotNull(FragmentClassRegistry.getNinthFragmentClass());
  }
}
