/*
 * Static factory methods for the room DM invites view graph. Each creates a ProxyFactory proxy of
 * RoomDmInvitesViewBindings and forwards it, with its own arguments, to one method on that
 * interface's providers object. The types match up: createInviteList returns the spec that
 * createInviteStore takes, and createInviteStore and createInviteDataSource return the adapter and
 * subject types that createViewDelegateBinder takes.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.utils.dm_invites.di.RoomDmInvitesViewGraph;
import io.reactivex.subjects.PublishSubject;

public final class RoomDmInvitesGraphProviders {
    /**
     * The annotation keys this binder by WeaverViewDelegateBinder and the name "RoomDmInvites";
     * all eight arguments pass unchanged to provideViewBinder.
     */
    @ViewDelegateBindingKey(value0 = WeaverViewDelegateBinder.class, value1 = "RoomDmInvites")
    public static ViewBinder7<?, ?> createViewDelegateBinder(ItemAdapter<RoomDmInviteItem> itemAdapter, ViewBinderContext viewBinderContext, AdapterProvider<RoomDmInviteItem> adapterProvider, RoomDmInviteItemBinder itemBinder, RoomToaster roomToaster, HostActivity hostActivity, SpaceOpenViewHandler spaceOpenViewHandler, PublishSubject<InviteEvent> publishSubject) {
        return RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.providers.provideViewBinder(ProxyFactory.createProxy(RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.class), itemAdapter, viewBinderContext, adapterProvider, itemBinder, roomToaster, hostActivity, spaceOpenViewHandler, publishSubject);
    }

    /**
     * Takes no inputs; the result comes from provideViewModelConfig.
     */
    public static AuthSettingsHolder createInviteViewState() {
        return RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.providers.provideViewModelConfig(ProxyFactory.createProxy(RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.class));
    }

    /**
     * Passes the data injector to provideFactoryScope and returns its ItemHost.
     */
    public static ItemHost createInviteActionHandler(DataInjector dataInjector) {
        return RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.providers.provideFactoryScope(ProxyFactory.createProxy(RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.class), dataInjector);
    }

    /**
     * Builds the adapter spec for invite items from the item binder through
     * provideCarouselDirectory.
     */
    public static DmSearchAdapterSpec<RoomDmInviteItem> createInviteList(RoomDmInviteItemBinder itemBinder) {
        return RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.providers.provideCarouselDirectory(ProxyFactory.createProxy(RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.class), itemBinder);
    }

    /**
     * Joins the adapter provider, the spec and the completable action through
     * provideCarouselAdapter.
     */
    public static ItemAdapter<RoomDmInviteItem> createInviteStore(AdapterProvider<RoomDmInviteItem> adapterProvider, DmSearchAdapterSpec<RoomDmInviteItem> dmSearchAdapterSpec, CompletableAction completableAction) {
        return RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.providers.provideCarouselAdapter(ProxyFactory.createProxy(RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.class), adapterProvider, dmSearchAdapterSpec, completableAction);
    }

    /**
     * Returns the subject that provideRecentItemSubject supplies; whether each call gets a new one
     * depends on that provider.
     */
    public static PublishSubject<InviteEvent> createInviteDataSource() {
        return RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.providers.provideRecentItemSubject(ProxyFactory.createProxy(RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.class));
    }

    /**
     * Turns the image loader config into an ImageUrlLoader through provideMediaHelper.
     */
    public static ImageUrlLoader createInviteRouter(ImageLoaderConfig imageLoaderConfig) {
        return RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.providers.provideMediaHelper(ProxyFactory.createProxy(RoomDmInvitesViewGraph.RoomDmInvitesViewBindings.class), imageLoaderConfig);
    }
}
