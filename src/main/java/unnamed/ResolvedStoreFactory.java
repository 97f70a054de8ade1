package unnamed;

import java.util.Map;

/**
 * Static provider for the view tree binder. The built component passes through
 * ProviderUtils3.checkNotNull before it is returned.
 */
public final class ResolvedStoreFactory implements Provider3<ViewTreeBinder> {
    public static ViewTreeBinder provideResolvedStore(Map<ViewBinderKey, ? extends ViewBinder7<?, ?>> viewBinders, KeyedValueStore keyedValueStore, StoreProvider storeProvider, CompletableAction completableAction, ViewEventListener viewEventListener) {
        return ProviderUtils3.checkNotNull(UnifiedLandingHeaderFactory.createComponent(viewBinders, keyedValueStore, storeProvider, completableAction, viewEventListener));
    }
}
