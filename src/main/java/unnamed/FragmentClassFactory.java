/*
 * Supplies the fragment class from FragmentClassSource; the null check throws a
 * NullPointerException if the source yields null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassFactory implements Provider3<Class<? extends Fragment>> {
    public static Class<? extends Fragment> create() {
        return Preconditions.checkNotNull(FragmentClassSource.fragmentClass());
    }
}
