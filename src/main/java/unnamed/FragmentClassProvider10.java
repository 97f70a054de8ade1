/*
 * Supplies the fragment class reported by ActivityRouter2, throwing a NullPointerException when it
 * is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider10 implements Provider3<Class<? extends Fragment>> {
    public static Class<? extends Fragment> provide() {
        return Preconditions.checkNotNull(ActivityRouter2.getFragmentClass());
    }
}
