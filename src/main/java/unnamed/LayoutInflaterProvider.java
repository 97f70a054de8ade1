/*
 * Lazily builds and caches a MergedLayoutInflater from the context, the inflater of a wrapped
 * provider and a base inflater. The create factory uses the activity as context and a
 * PooledLayoutInflater on it as the base.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import javax.inject.Provider;

public class LayoutInflaterProvider implements Provider<LayoutInflater> {
    private final LayoutInflater baseInflater;
    private final Context context;
    private MergedLayoutInflater cachedInflater;
    private final Provider<LayoutInflater> inflaterProvider;

    public LayoutInflaterProvider(Context context, LayoutInflater layoutInflater, Provider<LayoutInflater> provider6) {
        this.context = context;
        this.baseInflater = layoutInflater;
        this.inflaterProvider = provider6;
    }

    public static LayoutInflaterProvider create(Activity activity, Provider<LayoutInflater> provider) {
        return new LayoutInflaterProvider(activity, new PooledLayoutInflater(activity), provider);
    }

    @Override
    public LayoutInflater get() {
        // The wrapped provider is asked only on the first get, and every later call returns that
        // same instance; with no synchronization, concurrent first calls may each build one.
        if (this.cachedInflater == null) {
            this.cachedInflater = new MergedLayoutInflater(this.context, this.inflaterProvider.get(), this.baseInflater);
        }
        return this.cachedInflater;
    }
}
