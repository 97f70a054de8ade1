package unnamed;

import androidx.fragment.app.Fragment;
import java.util.Objects;

public final class FragmentPresenterFactory {

	public static EntryList create(Fragment fragment) {
		// The fragment is null-checked before getArguments() is called on it.
		return new FragmentPresenter(Objects.requireNonNull(fragment).getArguments()).build();
	}
}
