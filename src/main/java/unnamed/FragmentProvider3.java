package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider3 implements Provider3<Fragment> {
    /**
     * Creates a new fragment per call; the result goes through ProviderUtils3.checkNotNull.
     */
    public static Fragment createFragment() {
        return ProviderUtils3.checkNotNull(FragmentCreator.create());
    }
}
