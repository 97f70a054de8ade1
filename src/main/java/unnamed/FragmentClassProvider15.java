/*
 * Supplies the fragment class returned by ChatFragmentProvider.provide(), failing through
 * checkNotNull if it is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider15 implements Provider3<Class<? extends Fragment>> {
  public static Class<? extends Fragment> provide() {
    return Preconditions.checkNotNull(ChatFragmentProvider.provide());
  }
}
