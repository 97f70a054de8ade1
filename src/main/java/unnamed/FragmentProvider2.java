package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider2 implements Provider3<Fragment> {

    /**
     * Passes the module's fragment through Preconditions.checkNotNull before returning it.
     */
    public static Fragment provideFragment() {
        return Preconditions.checkNotNull(FragmentModule.provideFragment());
    }
}
