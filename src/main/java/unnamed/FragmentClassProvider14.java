package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider14 implements Provider3<Class<? extends Fragment>> {
  public static Class<? extends Fragment> provideFragmentClass() {
    // The registry's class is passed through Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(FragmentClassRegistry.getNinthFragmentClass());
  }
}
