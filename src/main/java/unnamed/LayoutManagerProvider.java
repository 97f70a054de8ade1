package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies RecyclerView.p from the activity's recycler pool, passed through
 * ProviderUtils3.checkNotNull.
 */
public final class LayoutManagerProvider implements ProviderFactory3<RecyclerView.p> {
    public static RecyclerView.p provideLayoutManager(Activity activity) {
        return ProviderUtils3.checkNotNull(RecyclerProviders.getRecyclerPool(activity));
    }
}
