/*
 * Static providers for the wallet connect view graph. Each one creates a proxy of the graph's
 * Providers interface with ProxyFactory. It passes that proxy and its own arguments to the
 * matching default method on Providers.DEFAULTS, so the real construction lives in those defaults.
 * Only provideMediaLoader does extra work: it wraps the default view model with the given factory.
 */
package unnamed;

import android.content.Context;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.nft.walletconnect.di.NFTWalletConnectViewObjectGraph;
import io.reactivex.subjects.PublishSubject;

public final class NftWalletConnectProviders {
    /**
     * The annotation tags this binder with the name NftWalletConnectMain and with
     * WeaverViewDelegateBinder as its binder class. The args are handed to the default view
     * delegate binder.
     */
    @WeaverBinding(name = "NftWalletConnectMain", binder = WeaverViewDelegateBinder.class)
    public static ViewBinder7<?, ?> provideMainViewDelegate(WalletConnectMainView.MainViewArgs args) {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideViewDelegateBinder(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class), args);
    }

    public static ViewObjectConfig provideNavigator() {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideViewObjectConfig(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class));
    }

    public static ItemHost provideMediaLoader(ViewObjectScope scope, ItemHostFactory factory) {
        // The view model comes from the defaults for the given scope. It is then turned into an
        // ItemHost by the supplied factory rather than returned directly.
        return factory.create(NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideViewModel(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class), scope));
    }

    public static ItemBinderDirectory<NftWalletItem> provideWalletState(WalletItemBinder binder) {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideViewBinderDirectory(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class), binder);
    }

    /**
     * Ties the collection provider to the binder directory so each NftWalletItem is bound by the
     * matching binder. The releasable is passed along to the defaults.
     */
    public static ItemCollectionAdapter<NftWalletItem> provideWalletSubscriber(ItemCollectionProvider<NftWalletItem> collectionProvider, ItemBinderDirectory<NftWalletItem> directory, Releasable releasable) {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideCollectionAdapter(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class), collectionProvider, directory, releasable);
    }

    public static NavMenuCallbacks provideConnectionStore() {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideMenuListener(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class));
    }

    public static ActivityMenuCallbacks provideSessionController(MenuHost host, NavigatorProvider navigatorProvider) {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideNavigationListener(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class), host, navigatorProvider);
    }

    /**
     * Returns a subject of wallet click events. As a PublishSubject, it gives a subscriber only
     * the events emitted after that subscriber attaches.
     */
    public static PublishSubject<WalletConnectEvent.ItemWalletClicked> provideEventStream() {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideEventSubject(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class));
    }

    /**
     * The result is typed as Object, so callers must know what the default title binding returns.
     */
    public static Object provideWalletViewObject(Context context, TitleSource titleSource) {
        return NFTWalletConnectViewObjectGraph.Providers.DEFAULTS.provideTitleBinding(ProxyFactory.createProxy(NFTWalletConnectViewObjectGraph.Providers.class), context, titleSource);
    }
}
