/*
 * Exposes three Activity classes (folder, peek and bookmark) by handing a proxy of
 * BookmarkActivityProvider to the matching static method in its DefaultImpls.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRoutes {

    /**
     * A new proxy is created on every call and used only as the receiver argument of the
     * DefaultImpls method.
     */
    public static Class<? extends Activity> getFirstActivityClass() {
        return BookmarkActivityProvider.DefaultImpls.getFolderActivityClass(
            ProxyFactory.createProxy(BookmarkActivityProvider.class)
        );
    }

    public static Class<? extends Activity> getSecondActivityClass() {
        return BookmarkActivityProvider.DefaultImpls.getPeekActivityClass(
            ProxyFactory.createProxy(BookmarkActivityProvider.class)
        );
    }

    public static Class<? extends Activity> getThirdActivityClass() {
        return BookmarkActivityProvider.DefaultImpls.getBookmarkActivityClass(
            ProxyFactory.createProxy(BookmarkActivityProvider.class)
        );
    }
}
