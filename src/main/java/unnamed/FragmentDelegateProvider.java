package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentDelegateProvider implements Provider3<ShareOptions> {

    /**
     * Wraps the given fragment; the result passes through ProviderUtils3.nonNull before it is
     * returned.
     */
    public static ShareOptions provide(final Fragment sdk) {
        return ProviderUtils3.nonNull(FragmentWrapperFactory.wrapFragment(sdk));
    }
}
