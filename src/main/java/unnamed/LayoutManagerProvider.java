package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Preconditions;

/**
 * Supplies RecyclerView.p from the activity's recycler pool, passed through
 * Preconditions.checkNotNull.
 */
public final class LayoutManagerProvider implements ProviderFactory3<RecyclerView.p> {
    public static RecyclerView.p provideLayoutManager(Activity activity) {
        return Preconditions.checkNotNull(RecyclerProviders.getRecyclerPool(activity));
    }
}
