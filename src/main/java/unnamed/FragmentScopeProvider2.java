/*
 * Provides the share-sheet item selection listener that FragmentScopeObjectSubgraph derives from
 * the fragment, with a null result rejected by Preconditions.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FragmentScopeProvider2 implements Factory<ItemSelectListener<SelectedShareSheetViewData>> {

    public static ItemSelectListener<SelectedShareSheetViewData> provide(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(FragmentScopeObjectSubgraph.provideItemSelectListener(fragment));
    }
}
