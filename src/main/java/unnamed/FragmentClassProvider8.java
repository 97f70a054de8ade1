/*
 * Supplies FragmentModule's fragment class through a static getter that rejects a null result via
 * Dagger's Preconditions.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FragmentClassProvider8 implements Factory<Class<? extends Fragment>> {

    public static Class<? extends Fragment> getFragmentClass() {
        return Preconditions.checkNotNullFromProvides(FragmentClassModule.fragmentClass());
    }
}
