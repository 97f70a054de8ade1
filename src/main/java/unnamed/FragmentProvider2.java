package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider2 implements Provider3<Fragment> {

    /**
     * Passes the module's fragment through ProviderUtils3.checkNotNull before returning it.
     */
    public static Fragment provideFragment() {
        return ProviderUtils3.checkNotNull(FragmentModule.provideFragment());
    }
}
