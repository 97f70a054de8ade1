package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentPresenterFactory {

	public static EntryList create(Fragment fragment) {
		// The fragment is null-checked before getArguments() is called on it.
		return new FragmentPresenter(NullChecks.checkNotNull(fragment).getArguments()).build();
	}
}
