/*
 * Static entry points into the retained module's companion providers. Every method creates a new
 * proxy of the module class through ProxyFactory and passes it, with any arguments, to the
 * matching companion function, so nothing is cached between calls.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.urt.di.retained.OcfGenericUrtRetainedObjectGraph;

public final class RetainedGraphProvider {
    public static Graph getRetainedStore() {
        return OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.Companion.provideActivityOptions
                (ProxyFactory.createProxy(OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.class));
    }

    public static TimelineSubtask createSession(FlowProperties flowProperties) {
        return OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.Companion.provideProperties
                (ProxyFactory.createProxy(OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.class), flowProperties);
    }

    /**
     * Takes the TimelineSubtask that createSession returns, plus a long, and hands both to
     * provideStore.
     */
    public static ScribeFragmentArgs bindSession(TimelineSubtask timelineSubtask, long j) {
        return OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.Companion.provideStore
                (ProxyFactory.createProxy(OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.class),
                        timelineSubtask, j);
    }

    public static long getSessionTimeout() {
        return OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.Companion.provideDuration
                (ProxyFactory.createProxy(OcfGenericUrtRetainedObjectGraph.OcfGenericUrtRetainedModule.class));
    }
}
