package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentFactory5 implements Provider3<Fragment> {

    public static Fragment create() {
        // The fragment passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(FragmentModule5.provideFragment());
    }
}
