package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory2 implements Provider3<Fragment> {
    public static Fragment create() {
        return ProviderUtils3.checkNotNull(FragmentSupplier.provide());
    }
}
