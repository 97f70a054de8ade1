package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider22 implements Provider3<Class<? extends Fragment>>
{
    /**
     * Takes the fragment class from FragmentClassModule, checked with
     * ProviderUtils3.requireNonNull.
     */
    public static Class<? extends Fragment> provideFragmentClass() {
        return ProviderUtils3.requireNonNull(FragmentClassModule.provideFragmentClass());
    }
}
