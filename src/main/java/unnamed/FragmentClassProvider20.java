/*
 * Supplies the fragment class from the module's factory method, passing it through Dagger's
 * not-null check before returning it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider20 implements Provider<Class<? extends Fragment>> {

    public static Class<? extends Fragment> provide() {
        return Preconditions.checkNotNull(FragmentClassModule.provideFragmentClass());
    }
}
