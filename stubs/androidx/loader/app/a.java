// Stand-in for AndroidX loader (androidx.loader:loader): LoaderManager under its short name, which does its work: it keeps its owner's loaders by id, runs them while the owner is started and tells their callbacks (a_2).
package androidx.loader.app;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

public abstract class a {
    /** LoaderCallbacks under its short name. */
    public interface a_2<D> {
        /** onCreateLoader */
        Loader<D> h(int id, Bundle args);

        /** onLoadFinished */
        void g(Loader<D> loader, D data);

        /** onLoaderReset */
        void f(Loader<D> loader);
    }

    private final class LoaderInfo<D> implements Loader.OnLoadCompleteListener<D> {
        final Loader<D> loader;
        final a_2<D> callbacks;
        boolean delivered;
        D data;

        LoaderInfo(int id, Loader<D> loader, a_2<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
            loader.registerListener(id, this);
        }

        @Override
        public void onLoadComplete(Loader<D> l, D d) {
            data = d;
            delivered = true;
            callbacks.g(l, d);
        }

        void destroy() {
            loader.stopLoading();
            if (delivered) callbacks.f(loader);
            loader.unregisterListener(this);
            loader.reset();
        }
    }

    private final LifecycleOwner mOwner;
    private final SparseArray<LoaderInfo<?>> mLoaders = new SparseArray<>();

    a(LifecycleOwner owner) {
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

    private <D> Loader<D> create(int id, Bundle args, a_2<D> callbacks) {
        Loader<D> loader = callbacks.h(id, args);
        if (loader == null) throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        LoaderInfo<D> info = new LoaderInfo<>(id, loader, callbacks);
        mLoaders.put(id, info);
        if (started()) loader.startLoading();
        return loader;
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, a_2<D> callbacks) {
        LoaderInfo<D> info = (LoaderInfo<D>) mLoaders.get(id);
        if (info == null) return create(id, args, callbacks);
        if (info.delivered && started()) callbacks.g(info.loader, info.data);
        return info.loader;
    }

    public <D> Loader<D> restartLoader(int id, Bundle args, a_2<D> callbacks) {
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

    /** initLoader */
    public <D> Loader<D> d(int id, Bundle args, a_2<D> callbacks) {
        return initLoader(id, args, callbacks);
    }

    /** restartLoader */
    public <D> Loader<D> f(int id, Bundle args, a_2<D> callbacks) {
        return restartLoader(id, args, callbacks);
    }
}
