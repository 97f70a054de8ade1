package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassFactory implements Provider3<Class<? extends Fragment>> {
    public static Class<? extends Fragment> create() {
        return ProviderUtils3.checkNotNull(FragmentClassSource.fragmentClass());
    }
}
