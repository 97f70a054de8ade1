/*
 * Static provider methods for the NFT detail screen. Each one creates a proxy of
 * NFTDetailViewObjectGraph.ViewBindings and passes it to the matching ViewModule helper, and no
 * state is shared between calls.
 */
package unnamed;

import android.content.Context;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.nft.detail.di.NFTDetailViewObjectGraph;

public final class NftDetailProvider {
    /**
     * Registered under the WeaverViewDelegateBinder type and the NftDetailActivity name; the
     * binder comes from provideViewDelegate with the binding arguments.
     */
    @BinderKey(type = WeaverViewDelegateBinder.class, name = "NftDetailActivity")
    public static ViewBinder7<?, ?> provideDelegateBinder(NftDetailViewBinding.Args bindingArgs) {
        return NFTDetailViewObjectGraph.ViewBindings.ViewModule.provideViewDelegate(ProxyFactory.createProxy(NFTDetailViewObjectGraph.ViewBindings.class), bindingArgs);
    }
    
    /**
     * Returns the view model binding built by provideViewModelBinding.
     */
    public static AuthSettingsHolder provideNftDetailState() {
        return NFTDetailViewObjectGraph.ViewBindings.ViewModule.provideViewModelBinding(ProxyFactory.createProxy(NFTDetailViewObjectGraph.ViewBindings.class));
    }
    
    /**
     * The layout factory is built from the injector first, then wrapped by the decorator, and the
     * decorator's result is returned.
     */
    public static ItemHost provideNftDetailView(DataInjector layoutInflater, ContentViewDecorator2 argumentsProvider) {
        return argumentsProvider.decorate(NFTDetailViewObjectGraph.ViewBindings.ViewModule.provideLayoutFactory(ProxyFactory.createProxy(NFTDetailViewObjectGraph.ViewBindings.class), layoutInflater));
    }
    
    /**
     * Returns the menu callbacks built by provideMenuCallbacks.
     */
    public static ActivityMenuCallbacks provideNftDetailRouter() {
        return NFTDetailViewObjectGraph.ViewBindings.ViewModule.provideMenuCallbacks(ProxyFactory.createProxy(NFTDetailViewObjectGraph.ViewBindings.class));
    }
    
    /**
     * Builds the back navigation callbacks around the given result sink.
     */
    public static NavMenuCallbacks provideNftDetailArgs(ResultSink nftDetailViewArgsProvider) {
        return NFTDetailViewObjectGraph.ViewBindings.ViewModule.provideBackNavigation(ProxyFactory.createProxy(NFTDetailViewObjectGraph.ViewBindings.class), nftDetailViewArgsProvider);
    }
    
    /**
     * Returns the title initializer built from the context and toolbar host, typed only as Object.
     */
    public static Object provideNftDetailHost(Context navigationInfoProvider, ToolbarHost navigationInfoProvider2) {
        return NFTDetailViewObjectGraph.ViewBindings.ViewModule.provideTitleInitializer(ProxyFactory.createProxy(NFTDetailViewObjectGraph.ViewBindings.class), navigationInfoProvider, navigationInfoProvider2);
    }
}
