package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;

/**
 * Static provider for the view tree binder. The built component passes through
 * Preconditions.checkNotNull before it is returned.
 */
public final class ResolvedStoreFactory implements Provider3<ViewTreeBinder> {
    public static ViewTreeBinder provideResolvedStore(Map<ViewBinderKey, ? extends ViewBinder7<?, ?>> viewBinders, KeyedValueStore keyedValueStore, StoreProvider storeProvider, CompletableAction completableAction, ViewEventListener viewEventListener) {
        return Preconditions.checkNotNull(UnifiedLandingHeaderFactory.createComponent(viewBinders, keyedValueStore, storeProvider, completableAction, viewEventListener));
    }
}
