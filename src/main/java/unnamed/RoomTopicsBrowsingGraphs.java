/*
 * Static factories that call BindingDeclarations.INSTANCE with a fresh ProxyFactory proxy of that
 * interface. They create the view delegate, the view binding and a factory adapter for a parent
 * injector. The delegate factory is registered under the "RoomTopicsBrowsing" key with
 * WeaverViewDelegateBinder.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.topics.browsing.di.RoomTopicsBrowsingViewGraph;

public final class RoomTopicsBrowsingGraphs {

    @ViewBinderContribution(binder = WeaverViewDelegateBinder.class, key = "RoomTopicsBrowsing")
    public static ViewBinder7<?, ?> createTopicsBrowsingViewObject(RoomTopicsBrowsingViewDelegate.Factory args) {
        return RoomTopicsBrowsingViewGraph.BindingDeclarations.INSTANCE.createViewDelegate(ProxyFactory.createProxy(RoomTopicsBrowsingViewGraph.BindingDeclarations.class), args);
    }

    public static AuService getTopicsBrowsingRetained() {
        return RoomTopicsBrowsingViewGraph.BindingDeclarations.INSTANCE.createViewBinding(ProxyFactory.createProxy(RoomTopicsBrowsingViewGraph.BindingDeclarations.class));
    }

    public static ItemHost createTopicsBrowsingSubgraph(DataInjector parent) {
        return RoomTopicsBrowsingViewGraph.BindingDeclarations.INSTANCE.createFactoryAdapter(ProxyFactory.createProxy(RoomTopicsBrowsingViewGraph.BindingDeclarations.class), parent);
    }
}
