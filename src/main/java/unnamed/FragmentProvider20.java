package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider20 implements Provider3<Fragment> {
    /**
     * Static factory whose module result passes through Preconditions.checkNotNull.
     */
    public static Fragment provideFragment() {
        return Preconditions.checkNotNull(FragmentModule.provide());
    }
}
