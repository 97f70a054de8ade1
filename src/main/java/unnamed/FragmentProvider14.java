/*
 * Supplies a Fragment from FragmentCreator.create(), and Dagger's checkNotNull throws if that call
 * returns null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider14 implements Provider3<Fragment> {
    public static Fragment provide() {
        return Preconditions.checkNotNull(FragmentCreator.create());
    }
}
