/*
 * Static entry points that build parts of the base card object graph: a view binder tree from a
 * binder map and its collaborators, a view model registry, a release completable and the
 * completable subject behind it. Each call makes a fresh proxy of BaseCardModule with ProxyFactory
 * and passes it to the module's defaults implementation, so no module instance is held between
 * calls.
 */
package unnamed;

import com.twitter.card.di.BaseCardObjectGraph;
import io.reactivex.subjects.CompletableSubject;

import java.util.Map;

public final class CardGraphFactories {
    public static ViewTreeBinder createCardGraph(
            Map<ViewBinderKey, ? extends ViewBinder7<?, ?>> viewBinderMap,
            KeyedValueStore socialProofBackgroundActionHelper,
            StoreProvider storeProvider,
            CompletableAction subscribeReleaseCompletable,
            ViewEventListener viewEventMapper) {
        return BaseCardObjectGraph.BaseCardModule.defaults.createViewBinder(ProxyFactory.createProxy(BaseCardObjectGraph.BaseCardModule.class), viewBinderMap, socialProofBackgroundActionHelper, storeProvider, subscribeReleaseCompletable, viewEventMapper);
    }

    public static ViewModelRegistry createCardBinder(Map<ViewModelKey, ? extends InstanceProvider<ViewModelLoader6>> map) {
        return BaseCardObjectGraph.BaseCardModule.defaults.createViewModelFactory(ProxyFactory.createProxy(BaseCardObjectGraph.BaseCardModule.class), map);
    }

    /**
     * Takes a CompletableSubject, such as the one createCardAccess returns, and builds the release
     * completable from it.
     */
    public static CompletableAction createCardHost(CompletableSubject cardListener) {
        return BaseCardObjectGraph.BaseCardModule.defaults.createReleaseCompletable(ProxyFactory.createProxy(BaseCardObjectGraph.BaseCardModule.class), cardListener);
    }

    public static CompletableSubject createCardAccess() {
        return BaseCardObjectGraph.BaseCardModule.defaults.createSubject(ProxyFactory.createProxy(BaseCardObjectGraph.BaseCardModule.class));
    }
}
