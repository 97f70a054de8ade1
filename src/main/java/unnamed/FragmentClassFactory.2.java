package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Static provider that passes the module's fragment class through Preconditions.checkNotNullFromProvides.
 */
public final class FragmentClassFactory
		implements Factory<Class<? extends Fragment>> {
	public static Class<? extends Fragment> provideFragmentClass() {
		return Preconditions.<Class<? extends Fragment>>checkNotNullFromProvides(FragmentClassModule.fragmentClass());
	}

}
