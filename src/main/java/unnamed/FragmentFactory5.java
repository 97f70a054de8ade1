package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory5 implements Provider3<Fragment> {

    public static Fragment create() {
        // The fragment passes through ProviderUtils3.checkNotNull before it is returned.
        return ProviderUtils3.checkNotNull(FragmentModule5.provideFragment());
    }
}
