/*
 * Static providers for the scheduled space room screen; each builds a proxy of
 * RoomScheduledSpaceViewObjectGraph.Scope2 through ProxyFactory and passes it to a Scope2.Defaults
 * method.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.core.schedule.main.di.RoomScheduledSpaceViewObjectGraph;

public final class RoomScheduledSpaceModule {

    /**
     * Registered under WeaverViewDelegateBinder and the RoomScheduledSpaceFragment name; the
     * binder config is forwarded to provideDelegateFactory.
     */
    @ViewBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "RoomScheduledSpaceFragment")
    public static ViewBinder7<?, ?> provideFragmentBinder(
            ViewDelegateSource.Args binderConfig) {
        return RoomScheduledSpaceViewObjectGraph.Scope2.Defaults.provideDelegateFactory(ProxyFactory.createProxy(RoomScheduledSpaceViewObjectGraph.Scope2.class),
                binderConfig);
    }

    /**
     * A new proxy is created on every call; none is cached.
     */
    public static AuthSettingsHolder provideRoomViewModel() {
        return RoomScheduledSpaceViewObjectGraph.Scope2.Defaults.provideViewObjectDescriptor(ProxyFactory.createProxy(RoomScheduledSpaceViewObjectGraph.Scope2.class));
    }

    public static ItemHost provideRoomRepository(
            DataInjector du) {
        return RoomScheduledSpaceViewObjectGraph.Scope2.Defaults.provideViewHost(ProxyFactory.createProxy(RoomScheduledSpaceViewObjectGraph.Scope2.class), du);
    }
}
