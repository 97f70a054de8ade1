// Stand-in for AndroidX loader (androidx.loader:loader): LoaderManager, one for each owner; its work is in a, its short name.
package androidx.loader.app;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class LoaderManager extends a {
    private static final Map<LifecycleOwner, LoaderManager> MANAGERS = new WeakHashMap<>();

    public interface LoaderCallbacks<D> extends a_2<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);

        @Override
        default Loader<D> h(int id, Bundle args) {
            return onCreateLoader(id, args);
        }

        @Override
        default void g(Loader<D> loader, D data) {
            onLoadFinished(loader, data);
        }

        @Override
        default void f(Loader<D> loader) {
            onLoaderReset(loader);
        }
    }

    LoaderManager(LifecycleOwner owner) {
        super(owner);
    }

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
