package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider21 implements Provider3<Fragment> {
    @androidx.annotation.NonNull
    public static Fragment createFragment() {
        return ProviderUtils3.wrap(FragmentFactory.create());
    }
}
