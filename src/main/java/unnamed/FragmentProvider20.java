package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider20 implements Provider3<Fragment> {
    /**
     * Static factory whose module result passes through ProviderUtils3.requireNonNull.
     */
    public static Fragment provideFragment() {
        return ProviderUtils3.requireNonNull(FragmentModule.provide());
    }
}
