package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentProvider6 implements Provider2<Fragment> {

	public static Fragment provideFragment() {
		// Asks FragmentModule on every call; nothing is cached here.
		return Preconditions.checkNotNull(FragmentModule.createFragment());
	}
}
