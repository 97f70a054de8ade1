/*
 * Supplies the FragmentClasses fragment class, passed through Dagger's Preconditions.checkNotNull,
 * which throws on null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider26 implements Provider3<Class<? extends Fragment>> {
    public static Class<? extends Fragment> getFragmentClass() {
        return Preconditions.checkNotNull(FragmentClasses.getFragmentClass());
    }
}
