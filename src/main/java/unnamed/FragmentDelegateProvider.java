package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentDelegateProvider implements Provider3<ShareOptions> {

    /**
     * Wraps the given fragment; the result passes through Preconditions.checkNotNull before it is
     * returned.
     */
    public static ShareOptions provide(final Fragment sdk) {
        return Preconditions.checkNotNull(FragmentWrapperFactory.wrapFragment(sdk));
    }
}
