package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider10 implements qag<Fragment> {
    public static Fragment provide() {
        return Preconditions.checkNotNullFromProvides(FragmentModule.provideFragment());
    }
}
