package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider6 implements Provider2<Fragment> {

	public static Fragment provideFragment() {
		// Asks FragmentModule on every call; nothing is cached here.
		return ProviderUtils.checkNotNull(FragmentModule.createFragment());
	}
}
