/*
 * Supplies the fragment from FragmentModule.provideFragment, passed through
 * Preconditions.checkNotNullFromProvides, and takes no inputs.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FragmentProvider10 implements Factory<Fragment> {
    public static Fragment provide() {
        return Preconditions.checkNotNullFromProvides(FragmentModule.provideFragment());
    }
}
