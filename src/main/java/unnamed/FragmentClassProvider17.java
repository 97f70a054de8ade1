package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider17 implements Provider3<Class<? extends Fragment>> {
    /**
     * Static provider; the router's main fragment class goes through checkNotNull.
     */
    public static Class<? extends Fragment> provideFragmentClass() {
        return ProviderUtils3.checkNotNull(ActivityRouter.getMainFragment());
    }
}
