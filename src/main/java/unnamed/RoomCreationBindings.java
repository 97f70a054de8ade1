/*
 * Static entry points into the room creation view object graph. Each creates a proxy of
 * RoomCreationViewObjectGraph.Graph through ProxyFactory, passes it with any argument to the
 * matching method on the graph's INSTANCE, and returns the result. The annotation registers the
 * fragment binder under RoomCreationFragment.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.core.creation.di.RoomCreationViewObjectGraph;

public final class RoomCreationBindings {

    @ViewBinding(binder = WeaverViewDelegateBinder.class, name = "RoomCreationFragment")
    public static ViewBinder7<?, ?> createFragmentDelegate(final WeaverBindings.Builder builder) {
        return RoomCreationViewObjectGraph.Graph.INSTANCE.fragmentBinder(ProxyFactory.createProxy(RoomCreationViewObjectGraph.Graph.class), builder);
    }

    public static AuthSettingsHolder provideRoomCreationState() {
        return RoomCreationViewObjectGraph.Graph.INSTANCE.roomCreationState(ProxyFactory.createProxy(RoomCreationViewObjectGraph.Graph.class));
    }

    public static ItemHost provideRoomCreationDelegate(final DataInjector injector) {
        return RoomCreationViewObjectGraph.Graph.INSTANCE.roomCreationDelegate(ProxyFactory.createProxy(RoomCreationViewObjectGraph.Graph.class), injector);
    }
}
