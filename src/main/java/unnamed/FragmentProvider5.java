package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider5 implements Provider3<Fragment> {
  public static Fragment provide() {
    // The module's fragment is null-checked by Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(FragmentModule.provideFragment());
  }
}
