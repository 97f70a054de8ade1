package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Preconditions;

/**
 * Supplies RecyclerView.LayoutManager from the activity's recycler pool, passed through
 * Preconditions.checkNotNull.
 */
public final class LayoutManagerProvider implements ProviderFactory3<RecyclerView.LayoutManager> {
    public static RecyclerView.LayoutManager provideLayoutManager(Activity activity) {
        return Preconditions.checkNotNull(RecyclerProviders.getRecyclerPool(activity));
    }
}
