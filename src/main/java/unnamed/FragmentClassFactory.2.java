package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Static provider that passes the module's fragment class through zss.d.
 */
public final class FragmentClassFactory
		implements qag<Class<? extends Fragment>> {
	public static Class<? extends Fragment> provideFragmentClass() {
		return zss.<Class<? extends Fragment>>d(FragmentClassModule.fragmentClass());
	}

}
