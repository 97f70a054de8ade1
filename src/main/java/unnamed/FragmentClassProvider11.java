package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider11 implements qag<Class<? extends Fragment>> {
    /**
     * Takes the fragment class from ScreenClassProvider and passes it through zss.d.
     */
    public static Class<? extends Fragment> provideFragmentClass() {
        return zss.d(ScreenClassProvider.provideFragmentClass());
    }
}
