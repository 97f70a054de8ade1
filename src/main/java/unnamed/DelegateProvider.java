/*
 * Static Dagger provider that builds a view binder from the list view factory and throws on a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DelegateProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(NftListView.NftListViewFactory factory) {
        return Preconditions.checkNotNull(NftListViewBinderModule.provideViewBinder(factory));
    }
}
