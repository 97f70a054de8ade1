/*
 * Static providers for broadcast deep links, each forwarding the intent arguments to the matching
 * method of the retained-providers bindings, called on an object made by ProxyFactory.createProxy.
 * The method names here differ from the binding methods they call, so the binding name is the one
 * to follow when tracing a result.
 */
package unnamed;

import com.twitter.aeromod.broadcast.deeplink.di.retained.BroadcastDeeplinkRetainedObjectGraph;

public final class BroadcastDeeplinkProviders {

    /**
     * Result comes from provideLocation.
     */
    public static DeeplinkHandler createDeeplinkHandler(IntentArgs2 args) {
        return BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.deeplinkRetainedArgsProviders.provideLocation(ProxyFactory.createProxy(BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.class), args);
    }

    /**
     * Needs a handler from createDeeplinkHandler first, since provideFullscreenStart takes it
     * together with the same args.
     */
    public static DeeplinkLauncher createDeeplinkLauncher(DeeplinkHandler deeplinkHandler, IntentArgs2 args) {
        return BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.deeplinkRetainedArgsProviders.provideFullscreenStart(ProxyFactory.createProxy(BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.class), deeplinkHandler, args);
    }

    /**
     * Returns the string from provideBroadcastId for these args.
     */
    public static String getDeeplinkPath(IntentArgs2 args) {
        return BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.deeplinkRetainedArgsProviders.provideBroadcastId(ProxyFactory.createProxy(BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.class), args);
    }

    /**
     * Returns the Broadcast-to-ParcelableItem function built by provideBroadcastFactory.
     */
    public static Transformer3<Broadcast, ParcelableItem> createDeeplinkMapper(IntentArgs2 args) {
        return BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.deeplinkRetainedArgsProviders.provideBroadcastFactory(ProxyFactory.createProxy(BroadcastDeeplinkRetainedObjectGraph.DeeplinkRetainedProviders.class), args);
    }
}
