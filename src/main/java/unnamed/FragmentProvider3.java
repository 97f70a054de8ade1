package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider3 implements Provider3<Fragment> {
    /**
     * Creates a new fragment per call; the result goes through Preconditions.checkNotNull.
     */
    public static Fragment createFragment() {
        return Preconditions.checkNotNull(FragmentCreator.create());
    }
}
