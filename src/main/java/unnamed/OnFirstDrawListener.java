/*
 * Draw listener that registers itself with the given observer and starts refilling a prefetch pool
 * once, on the first draw.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class OnFirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public OnFirstDrawListener(DrawObserver drawObserver, PrefetchPool<TweetRow> prefetchPool) {
        compileCallback = prefetchPool;
        drawObserver.register(this);
    }

    @Override
    public void onDraw() {
        // The fired flag keeps later draws from refilling again, and a null pool makes every draw
        // do nothing.
        if (!fired && compileCallback != null) {
            fired = true;
            compileCallback.startRefill();
        }
    }

    private final PrefetchPool<TweetRow> compileCallback;
    private boolean fired = false;
}
