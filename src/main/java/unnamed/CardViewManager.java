/*
 * Creates card views through a factory, passing it a cache keyed by long ids and an optional host.
 * The cache map is created once here and refilled in place by replaceCache, so the factory always
 * receives the same map object.
 */
package unnamed;

import android.view.View;

import java.util.Map;

public class CardViewManager {

    private final DmCardViewFactory renderer;
    private final Map<Long, CardCacheEntry> viewCache;

    private CardHost host;

    public CardViewManager(DmCardViewFactory renderer) {
        this.renderer = renderer;
        this.viewCache = CollectionFactory.newMap();
    }

    /**
     * Renders a {@link View} for the supplied {@link TimelineItem2}.
     */
    public View render(TimelineItem2 item) {
        // The host is null until setDelegate has been called, so calling this earlier renders with
        // no host.
        return renderer.createView(item, viewCache, host);
    }

    /**
     * Renders a {@link View} for a {@link DMMessageEntry}.
     */
    public View renderPreview(DMMessageEntry messageEntry) {
        return renderer.createEntryView(messageEntry);
    }

    public void replaceCache(Map<Long, CardCacheEntry> cache) {
        // Clearing first means the cache ends up with exactly the supplied entries, not a merge
        // with older ones.
        viewCache.clear();
        viewCache.putAll(cache);
    }

    public void setDelegate(CardHost delegate) {
        host = delegate;
    }
}
