/*
 * Builds an entry list for a fragment by delegating to the presenter factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentScopedProvider {
    public static EntryList provide(final Fragment fragment) {
        return FragmentPresenterFactory.create(fragment);
    }
}
