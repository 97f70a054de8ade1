package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Static provider for the fragment-scoped share-sheet item select listener.
 */
public final class FragmentScopeProvider2 implements qag<ItemSelectListener<SelectedShareSheetViewData>> {

    public static ItemSelectListener<SelectedShareSheetViewData> provide(Fragment fragment) {
        return zss.d(FragmentScopeObjectSubgraph.provideItemSelectListener(fragment));
    }
}
