/*
 * Immutable holder grouping a primary TopicsEntity store, a secondary FilterBuilder store and a
 * Context, each exposed through a getter. Only code in this package can construct it.
 */
package unnamed;

import android.content.Context;

public class ComponentBundle {
    private final Context context;
    private final FilterBuilder secondaryStore;
    private final TopicsEntity primaryStore;

    ComponentBundle(TopicsEntity primaryStore, FilterBuilder secondaryStore, Context context) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public TopicsEntity getPrimaryStore() {
        return this.primaryStore;
    }

    public FilterBuilder getSecondaryStore() {
        return this.secondaryStore;
    }
}
