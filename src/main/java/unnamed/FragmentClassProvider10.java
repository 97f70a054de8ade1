package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider10 implements Provider3<Class<? extends Fragment>> {
    /**
     * The router's fragment class goes through a null check before it is returned.
     */
    public static Class<? extends Fragment> provide() {
        return ProviderUtils3.checkNotNull(ActivityRouter2.getFragmentClass());
    }
}
