package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider15 implements Provider3<Class<? extends Fragment>> {
  /**
   * The fragment class is passed through checkNotNull before it is returned.
   */
  public static Class<? extends Fragment> provide() {
    return ProviderUtils3.checkNotNull(ChatFragmentProvider.provide());
  }
}
