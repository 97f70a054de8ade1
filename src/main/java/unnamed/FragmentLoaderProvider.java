/*
 * Supplies the fragment's LoaderManager from LoaderProvider2, with dagger's provision check
 * rejecting a null result.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import dagger.internal.Preconditions;

public final class FragmentLoaderProvider implements Provider3<LoaderManager> {
    public static LoaderManager provide(Fragment fragment){
        return Preconditions.checkNotNullFromProvides(LoaderProvider2.getLoaderManager(fragment));
    }
}
