package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider10 implements qag<Fragment> {
    public static Fragment provide() {
        return zss.d(FragmentModule.provideFragment());
    }
}
