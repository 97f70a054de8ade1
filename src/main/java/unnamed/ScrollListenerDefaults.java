/*
 * Provides empty static handlers for list-view events; every method ignores its arguments and
 * returns at once, so forwarding a callback here has no effect.
 */
package unnamed;

public final class ScrollListenerDefaults {
    /**
     * Taking the receiver lets a ScrollListener forward any callback it does not handle to a no-op
     * with a matching signature.
     */
    public static void dispatchScroll(final ListViewController.ScrollListener receiver, final ListViewController listView, final int firstVisibleItem, final int visibleItemCount,
                                      final int totalItemCount, final boolean userScrolling) {
    }

    public static void dispatchViewAttached(final ListViewController.ScrollListener receiver, final ListViewController listView) {
    }

    public static void dispatchViewDetached(final ListViewController.ScrollListener receiver, final ListViewController listView) {
    }

    public static void dispatchViewRecycled(final ListViewController.ScrollListener receiver, final ListViewController listView) {
    }

    public static void dispatchItemChanged(final ListViewController.ScrollListener receiver, final ListViewController listView, final int index) {
    }

    public static void dispatchViewDisplayed(final ListViewController.ScrollListener receiver, final ListViewController view) {
    }

    public static void dispatchViewHidden(final ListViewController.ScrollListener receiver, final ListViewController view) {
    }

    /**
     * The int is never read, so any value is accepted.
     */
    public static void dispatchPageChanged(final ListViewController.ScrollListener receiver, final int direction) {
    }
}
