/*
 * Returns the Fragment class supplied by the module and throws NullPointerException if it is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider6 implements Provider3<Class<? extends Fragment>> {
    public static Class<? extends Fragment> provide() {
        return Preconditions.checkNotNull(FragmentClassModule.provideFragmentClass());
    }
}
