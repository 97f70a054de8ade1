package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider4 implements Provider3<Class<? extends Fragment>> {

    public static Class<? extends Fragment> provide() {
        return ProviderUtils3.<Class<? extends Fragment>>nonNull(FragmentClassProvider2.getFragmentClass());
    }
}
