/*
 * Base for dispatchers that keep a listener and a Handler bound to the main looper; subclasses
 * define scheduleUpdate and release.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

abstract class MainThreadDispatcher {
    protected DispatchListener listener;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setListener(DispatchListener listener) {
        this.listener = listener;
    }

    abstract void release();

    abstract void scheduleUpdate();
}
