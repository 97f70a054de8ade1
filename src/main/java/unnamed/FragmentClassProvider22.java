package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider22 implements Provider3<Class<? extends Fragment>>
{
    /**
     * Takes the fragment class from FragmentClassModule, checked with
     * Preconditions.checkNotNull.
     */
    public static Class<? extends Fragment> provideFragmentClass() {
        return Preconditions.checkNotNull(FragmentClassModule.provideFragmentClass());
    }
}
