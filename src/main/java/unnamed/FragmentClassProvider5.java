package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider5 implements Provider3<Class<? extends Fragment>> {

    /**
     * Static lookup whose result passes through ProviderChecks.provideNonNull before it is
     * returned.
     */
    public static Class<? extends Fragment> getFragmentClass() {
        return ProviderChecks.provideNonNull(FragmentRoutes.getSecondFragmentClass());
    }
}
