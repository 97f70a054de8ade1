// Stand-in for AndroidX loader (androidx.loader:loader): LoaderManager, one for each owner, which does its work: it keeps its owner's loaders by id, runs them while the owner is started and tells their callbacks.
package androidx.loader.app;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class LoaderManager {
    private static final Map<LifecycleOwner, LoaderManager> MANAGERS = new WeakHashMap<>();

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final class LoaderInfo<D> implements Loader.OnLoadCompleteListener<D> {
        final Loader<D> loader;
        final LoaderCallbacks<D> callbacks;
        boolean delivered;
        D data;

        LoaderInfo(int id, Loader<D> loader, LoaderCallbacks<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
            loader.registerListener(id, this);
        }

        @Override
        public void onLoadComplete(Loader<D> l, D d) {
            data = d;
            delivered = true;
            // This stub calls onLoadFinished as soon as a result arrives, even while the owner is
            // stopped; AndroidX holds the result until the owner is started.
            callbacks.onLoadFinished(l, d);
        }

        void destroy() {
            // Here the loader is only stopped, while AndroidX cancels and abandons it before
            // resetting.
            loader.stopLoading();
            if (delivered) callbacks.onLoaderReset(loader);
            loader.unregisterListener(this);
            loader.reset();
        }
    }

    private final LifecycleOwner mOwner;
    private final SparseArray<LoaderInfo<?>> mLoaders = new SparseArray<>();

    LoaderManager(LifecycleOwner owner) {
        mOwner = owner;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                for (int i = 0; i < mLoaders.size(); i++) mLoaders.valueAt(i).loader.startLoading();
            } else if (event == Lifecycle.Event.ON_STOP) {
                for (int i = 0; i < mLoaders.size(); i++) mLoaders.valueAt(i).loader.stopLoading();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                for (int i = 0; i < mLoaders.size(); i++) mLoaders.valueAt(i).destroy();
                mLoaders.clear();
            }
        });
    }

    private boolean started() {
        return mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private <D> Loader<D> create(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = callbacks.onCreateLoader(id, args);
        if (loader == null) throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        LoaderInfo<D> info = new LoaderInfo<>(id, loader, callbacks);
        mLoaders.put(id, info);
        if (started()) loader.startLoading();
        return loader;
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        LoaderInfo<D> info = (LoaderInfo<D>) mLoaders.get(id);
        if (info == null) return create(id, args, callbacks);
        if (info.delivered && started()) callbacks.onLoadFinished(info.loader, info.data);
        return info.loader;
    }

    public <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        destroyLoader(id);
        return create(id, args, callbacks);
    }

    public void destroyLoader(int id) {
        LoaderInfo<?> info = mLoaders.get(id);
        if (info != null) {
            mLoaders.remove(id);
            info.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> getLoader(int id) {
        LoaderInfo<?> info = mLoaders.get(id);
        return info == null ? null : (Loader<D>) info.loader;
    }

    /**
     * Managers here are kept in a weak map keyed by owner, and their loaders are destroyed on the
     * owner's ON_DESTROY; AndroidX keeps them in the owner's ViewModelStore, so they outlive a
     * configuration change.
     */
    public static <T extends LifecycleOwner> LoaderManager getInstance(T owner) {
        synchronized (MANAGERS) {
            LoaderManager manager = MANAGERS.get(owner);
            if (manager == null) {
                manager = new LoaderManager(owner) {
                };
                MANAGERS.put(owner, manager);
            }
            return manager;
        }
    }
}
