/*
 * Exposes three static providers for the Requests view. Each builds a proxy of
 * RequestsViewBindings and passes it, with any argument, to the matching method on the shared
 * INSTANCE.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.dm.request.di.view.RequestsViewObjectGraph;

public final class RequestsViewProviders {
    /**
     * The annotation tags this binder with WeaverViewDelegateBinder as its type and Requests as
     * its name.
     */
    @ViewObjectGraph(type = WeaverViewDelegateBinder.class, name = "Requests")
    public static ViewBinder7<?, ?> provideRequestsViewBinder(RequestsViewDelegate.Factory factory) {
        return RequestsViewObjectGraph.RequestsViewBindings.INSTANCE.provideBinder(ProxyFactory.createProxy(RequestsViewObjectGraph.RequestsViewBindings.class), factory);
    }

    public static AuthSettingsHolder provideRequestsViewComponent() {
        return RequestsViewObjectGraph.RequestsViewBindings.INSTANCE.provideComponent(ProxyFactory.createProxy(RequestsViewObjectGraph.RequestsViewBindings.class));
    }

    public static ItemHost provideRequestsViewFactory(DataInjector du) {
        return RequestsViewObjectGraph.RequestsViewBindings.INSTANCE.provideFactory(ProxyFactory.createProxy(RequestsViewObjectGraph.RequestsViewBindings.class), du);
    }
}
