/*
 * Provides the PairedMessage that PairedMessageModule.create builds for a fragment, throwing
 * NullPointerException when that result is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentPresenterFactory2 implements Provider3<PairedMessage> {
    public static PairedMessage create(Fragment fragment) {
        return Preconditions.checkNotNull(PairedMessageModule.create(fragment));
    }
}
