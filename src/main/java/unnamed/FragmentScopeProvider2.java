package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

/**
 * Static provider for the fragment-scoped share-sheet item select listener.
 */
public final class FragmentScopeProvider2 implements qag<ItemSelectListener<SelectedShareSheetViewData>> {

    public static ItemSelectListener<SelectedShareSheetViewData> provide(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(FragmentScopeObjectSubgraph.provideItemSelectListener(fragment));
    }
}
