/*
 * Static provider that builds the ViewTreeBinder through CardGraphFactories from the binder map
 * keyed by ViewBinderKey and the given store, action and listener. It throws NullPointerException
 * if the result is null.
 */
package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;

public final class ComposeGraphProvider2 implements Provider3<ViewTreeBinder> {
    public static ViewTreeBinder provideComposeGraph(Map<ViewBinderKey, ? extends ViewBinder7<?, ?>> map, KeyedValueStore keyedValueStore, StoreProvider storeProvider, CompletableAction completableAction, ViewEventListener viewEventListener) {
        return Preconditions.checkNotNull(CardGraphFactories.createCardGraph(map, keyedValueStore, storeProvider, completableAction, viewEventListener));
    }
}
