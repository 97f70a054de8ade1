package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Builds the {@link ContentViewArgs} from the arguments of a {@link androidx.fragment.app.Fragment}.
 */
public final class FragmentPresenterProvider {

    /**
     * Fails fast on a null fragment. Its arguments may be null, which ContentArgs receives as is.
     */
    public static ContentViewArgs create(Fragment fragment) {
        return new ContentArgs(Preconditions2.checkNotNull(fragment).getArguments()).build();
    }
}
