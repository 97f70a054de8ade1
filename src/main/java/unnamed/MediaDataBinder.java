/*
 * Applies one deep-link URI to a toolbar host: it sets the menu icon, clears the toolbar title,
 * then passes the same URI and host to five handlers in a fixed order.
 */
package unnamed;

import android.net.Uri;

public class MediaDataBinder {

    private final DMSearchMenuController urlResolver;

    private final DeepLinkMenuHandler cookieStore;

    private final HomeTimelineSpheresMenuController headerWriter;

    private final CacheMenuHandler cacheWriter;

    private final SessionMenuHandler sessionStore;

    public MediaDataBinder(DMSearchMenuController urlResolver,
                           DeepLinkMenuHandler cookieStore,
                           HomeTimelineSpheresMenuController headerWriter,
                           CacheMenuHandler cacheWriter,
                           SessionMenuHandler sessionStore) {
        this.urlResolver = urlResolver;
        this.cookieStore = cookieStore;
        this.headerWriter = headerWriter;
        this.cacheWriter = cacheWriter;
        this.sessionStore = sessionStore;
    }

    public void configure(Uri uri, ToolbarHost activity) {
        activity.setMenuIcon(8);
        // The title is cleared before the handlers run, so a handler that sets its own title
        // replaces this null.
        activity.getToolbar().setTitle(null);
        // The handlers run one after another on the calling thread, and an exception from one
        // stops the ones after it.
        this.urlResolver.onDeepLink(uri, activity);
        this.cookieStore.onDeepLink(uri, activity);
        this.headerWriter.handleDeepLink(uri, activity);
        this.cacheWriter.onDeepLink(uri, activity);
        this.sessionStore.onDeepLink(uri, activity);
    }
}
