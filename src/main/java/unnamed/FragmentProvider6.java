/*
 * Supplies the fragment created by FragmentModule; Preconditions.checkNotNull throws if that
 * factory returns null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentProvider6 implements Provider<Fragment> {

	public static Fragment provideFragment() {
		return Preconditions.checkNotNull(FragmentModule.createFragment());
	}
}
