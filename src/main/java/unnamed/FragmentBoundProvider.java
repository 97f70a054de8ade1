package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentBoundProvider implements Provider3<FragmentBoundValue> {

    /**
     * Static, so the value is obtained without a provider instance, through
     * ProviderUtils3.checkNotNull.
     */
    public static FragmentBoundValue provide(Fragment fragment) {
        return ProviderUtils3.checkNotNull(FragmentBoundModule.provideFragmentBoundActivity(fragment));
    }
}
