/*
 * Supplies a fragment from FragmentFactory.create, with Dagger's Preconditions.checkNotNull
 * rejecting a null result.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider21 implements Provider3<Fragment> {
    @androidx.annotation.NonNull
    public static Fragment createFragment() {
        return Preconditions.checkNotNull(FragmentFactory.create());
    }
}
