package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider13 implements Provider3<Class<? extends Fragment>> {
  /**
   * Passes the fragment class through Preconditions.checkNotNull before returning it.
   */
  public static Class<? extends Fragment> provide() {
    return Preconditions.checkNotNull(FragmentClassProvider12.getFragmentClass());
  }
}
