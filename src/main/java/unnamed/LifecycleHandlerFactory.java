/*
 * Builds a new LifecycleEvent.Handler for each call, constructed from the name of the given
 * lifecycle event.
 */
package unnamed;

public final class LifecycleHandlerFactory {
    public LifecycleHandler create(LifecycleEvent lifecycleEvent, GlobalObjects objectsProvider,
                       TimelineMetadataMap metadataMapProvider, TimelineResponse.EmitterFactory emitterFactory,
                       Stopper stopper) {
        return new LifecycleEvent.Handler(lifecycleEvent.name);
    }
}
