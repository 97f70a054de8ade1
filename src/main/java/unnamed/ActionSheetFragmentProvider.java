/*
 * Supplies the fragment class from ActionSheetFragmentModule, throwing on a null result instead of
 * returning it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class ActionSheetFragmentProvider implements Provider3<Class<? extends Fragment>> {

    public static Class<? extends Fragment> provideFragmentClass() {
        return Preconditions.checkNotNull(ActionSheetFragmentModule.provideFragmentClass());
    }
}
