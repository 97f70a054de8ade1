/*
 * Bundles four lookups that start empty: per-View states, views keyed by int id, an ordered view
 * list, and views keyed by String name. The fields are final and package-visible, so callers fill
 * them directly.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

class ViewRegistry {

    final j51<View, ViewState> viewStates;
    final SparseArray<View> viewsById;
    final OrderedList<View> orderedViews;
    final j51<String, View> viewsByName;

    ViewRegistry() {
        viewStates = new j51<>();
        viewsById = new SparseArray<>();
        orderedViews = new OrderedList<>();
        viewsByName = new j51<>();
    }

}
