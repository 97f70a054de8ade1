/*
 * Supplies three objects for scheduled-space editing: a view delegate, an auth settings holder and
 * an item host. Each method builds a fresh proxy of the Bindings interface and passes it to the
 * matching companion function, so nothing is shared between calls.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.utils.schedule.edit.di.RoomScheduledSpaceEditViewGraph;

public final class RoomScheduledSpaceEditProviders {

    /**
     * The annotation registers this delegate under its string key with the weaver binder class.
     */
    @ViewDelegateKey(
            binder = WeaverViewDelegateBinder.class,
            key = "RoomScheduledSpaceEdit"
    )
    public static ViewBinder7<?, ?> provideViewDelegate(
            final ScheduledSpaceEditArgs.Builder argsBuilder) {
        RoomScheduledSpaceEditViewGraph.Bindings graph =
                ProxyFactory.createProxy(RoomScheduledSpaceEditViewGraph.Bindings.class);
        return RoomScheduledSpaceEditViewGraph.Bindings.Companion.createViewDelegate(graph, argsBuilder);
    }

    public static AuthSettingsHolder provideScheduledSpaceEditor() {
        RoomScheduledSpaceEditViewGraph.Bindings graph =
                ProxyFactory.createProxy(RoomScheduledSpaceEditViewGraph.Bindings.class);
        return RoomScheduledSpaceEditViewGraph.Bindings.Companion.createAuthSettingsHolder(graph);
    }

    public static ItemHost provideScheduledSpaceFactory(
            final DataInjector dataInjector) {
        RoomScheduledSpaceEditViewGraph.Bindings graph =
                ProxyFactory.createProxy(RoomScheduledSpaceEditViewGraph.Bindings.class);
        return RoomScheduledSpaceEditViewGraph.Bindings.Companion.createItemHost(graph, dataInjector);
    }

}
