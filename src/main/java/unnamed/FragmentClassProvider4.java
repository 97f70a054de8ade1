/*
 * Provides the fragment class from FragmentClassProvider2.getFragmentClass; checkNotNull throws a
 * NullPointerException if that class is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider4 implements Provider3<Class<? extends Fragment>> {

    public static Class<? extends Fragment> provide() {
        return Preconditions.<Class<? extends Fragment>>checkNotNull(FragmentClassProvider2.getFragmentClass());
    }
}
