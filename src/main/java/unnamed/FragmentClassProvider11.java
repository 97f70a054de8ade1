package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FragmentClassProvider11 implements Factory<Class<? extends Fragment>> {
    /**
     * Takes the fragment class from ScreenClassProvider and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Class<? extends Fragment> provideFragmentClass() {
        return Preconditions.checkNotNullFromProvides(ScreenClassProvider.provideFragmentClass());
    }
}
