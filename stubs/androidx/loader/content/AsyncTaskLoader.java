// Stand-in for AndroidX loader (androidx.loader:loader): AsyncTaskLoader, whose loadInBackground runs off the main thread and whose result comes back on it.
package androidx.loader.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncTaskLoader<D> extends Loader<D> {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mGeneration;

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    @Override
    protected void onForceLoad() {
        super.onForceLoad();
        final int generation = ++mGeneration;
        EXECUTOR.execute(() -> {
            final D data = loadInBackground();
            mHandler.post(() -> {
                if (generation != mGeneration || isReset()) {
                    onCanceled(data);
                } else if (!isAbandoned()) {
                    deliverResult(data);
                }
            });
        });
    }

    /**
     * This stub always returns true, even with no load running; AndroidX returns false when there
     * is nothing to cancel.
     */
    public boolean cancelLoad() {
        mGeneration++;
        return true;
    }

    public void onCanceled(D data) {
    }
}
