/*
 * Exposes three static factories for the unified landing header. Each creates a new proxy of the
 * header module interface and passes it to that module's static providers. createComponent builds
 * a ViewTreeBinder from a binder map, stores, a completable and an event listener. createInstance
 * combines such a ViewTreeBinder with a held view holder and returns a plain Object. createModule
 * builds a ViewModelRegistry from a map of view model factories.
 */
package unnamed;

import com.twitter.aeromod.unifiedlanding.header.api.di.UnifiedLandingHeaderObjectGraph;

import java.util.Map;
import javax.inject.Provider;

/**
 * Creates the unified landing header bindings through {@link UnifiedLandingHeaderObjectGraph}.
 */
public final class UnifiedLandingHeaderFactory {

  public static ViewTreeBinder createComponent(
      Map<ViewBinderKey, ? extends ViewBinder7<?, ?>> binderMap, KeyedValueStore store,
      StoreProvider scopedObjectStore,
      CompletableAction runtimeActionComplete,
      ViewEventListener eventListener) {
    // A new proxy is created on every call; none of these methods shares one.
    UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule service = ProxyFactory
        .createProxy(UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule.class);
    return UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule.HeaderModuleProviders
        .createWeaverFactory(service, binderMap, store, scopedObjectStore,
            runtimeActionComplete, eventListener);
  }


  /**
   * Takes the ViewTreeBinder that createComponent returns, so createComponent must run first.
   */
  public static Object createInstance(ViewTreeBinder viewTreeBinder, HeldViewHolder heldViewHolder) {
    UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule service = ProxyFactory
        .createProxy(UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule.class);
    return UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule.HeaderModuleProviders
        .createWeaver(service, viewTreeBinder, heldViewHolder);
  }

  /**
   * The factory map is passed through unchanged to build the registry.
   */
  public static ViewModelRegistry createModule(
      Map<ViewModelKey, ? extends Provider<MapValue>> factories) {
    UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule module = ProxyFactory
        .createProxy(UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule.class);
    return UnifiedLandingHeaderObjectGraph.HeaderMultibindings.HeaderModule.HeaderModuleProviders
        .createViewModelRegistry(module, factories);
  }

}
