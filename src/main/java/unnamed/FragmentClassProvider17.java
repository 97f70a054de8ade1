/*
 * Supplies ActivityRouter's main fragment class, throwing via Dagger's Preconditions.checkNotNull
 * if it is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider17 implements Provider3<Class<? extends Fragment>> {
    public static Class<? extends Fragment> provideFragmentClass() {
        return Preconditions.checkNotNull(ActivityRouter.getMainFragment());
    }
}
