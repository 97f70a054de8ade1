/*
 * Exposes the bookmark-folder sheet's view wiring through three static methods. Each one creates a
 * proxy of BookmarkFolderSheetViewObjectGraph.Bindings through ProxyFactory and hands it to the
 * shared component object. The annotated method registers a binder under the key
 * BookmarkFolderSheet and passes in the view factory. Of the other two, one returns the result of
 * createFactory, and the other passes args to createComponent.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.bookmarks.folders.dialog.di.BookmarkFolderSheetViewObjectGraph;

public final class BookmarkFolderSheetDelegates {

    @ViewBindingKey(type = WeaverViewDelegateBinder.class, name = "BookmarkFolderSheet")
    public static ViewBinder7<?, ?> weaverBinding(final BookmarkFolderSheetView.Factory factory) {
        return BookmarkFolderSheetViewObjectGraph.Bindings.component.createBinding(ProxyFactory.createProxy(BookmarkFolderSheetViewObjectGraph.Bindings.class), factory);
    }

    public static ViewComponent getBookmarkFolderSheetComponent() {
        return BookmarkFolderSheetViewObjectGraph.Bindings.component.createFactory(ProxyFactory.createProxy(BookmarkFolderSheetViewObjectGraph.Bindings.class));
    }

    public static ViewProvider getBookmarkFolderSheetProvider(final ViewProviderArgs args) {
        return BookmarkFolderSheetViewObjectGraph.Bindings.component.createComponent(ProxyFactory.createProxy(BookmarkFolderSheetViewObjectGraph.Bindings.class), args);
    }
}
