package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider13 implements Provider3<Class<? extends Fragment>> {
  /**
   * Passes the fragment class through ProviderUtils3.checkNotNull before returning it.
   */
  public static Class<? extends Fragment> provide() {
    return ProviderUtils3.checkNotNull(FragmentClassProvider12.getFragmentClass());
  }
}
