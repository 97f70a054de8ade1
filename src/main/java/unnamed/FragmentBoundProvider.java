package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentBoundProvider implements Provider3<FragmentBoundValue> {

    /**
     * Static, so the value is obtained without a provider instance, through
     * Preconditions.checkNotNull.
     */
    public static FragmentBoundValue provide(Fragment fragment) {
        return Preconditions.checkNotNull(FragmentBoundModule.provideFragmentBoundActivity(fragment));
    }
}
