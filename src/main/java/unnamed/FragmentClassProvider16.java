package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider16 implements qag<Class<? extends Fragment>> {
  public static Class<? extends Fragment> provide() {
    // Fragment class from FragmentClassBindings, passed through zss.d.
    return zss.d(FragmentClassBindings.fragmentClass());
  }
}
