/*
 * Returns the fragment from FragmentSupplier.provide and fails with a NullPointerException when
 * that supplier returns null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentFactory2 implements Provider3<Fragment> {
    public static Fragment create() {
        return Preconditions.checkNotNull(FragmentSupplier.provide());
    }
}
