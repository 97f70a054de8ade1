/*
 * Static provider methods for the NFT collections gallery screen's view graph. Each method creates
 * a proxy of NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule through ProxyFactory and
 * passes it, with any arguments, to a ViewProviderModule method, returning that result unchanged.
 * Together they supply the view delegate factory, the fragment view info, the collections pager,
 * item and header directories, the collections presenter and two subjects.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.nft.gallery.fragments.collections.di.NFTCollectionsGalleryFragmentViewObjectGraph;
import io.reactivex.subjects.PublishSubject;

public final class NftCollectionsGalleryViewBinders {

    /**
     * The binding key pairs the WeaverViewDelegateBinder type with the name
     * NftCollectionsGalleryFragment. The method returns the view delegate factory built from args.
     */
    @BindingKey(
            type = WeaverViewDelegateBinder.class,
            name = "NftCollectionsGalleryFragment"
    )
    public static ViewBinder7<?, ?> createGalleryViewDelegate(GalleryViewDelegate.Factory args) {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideViewDelegateFactory(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class), args);
    }

    /**
     * Takes no inputs and returns the fragment view info as an ItemHost.
     */
    public static ItemHost provideGalleryState() {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideFragmentViewInfo(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class));
    }

    /**
     * Builds the collections pager from the data injector.
     */
    public static CollectionsPager provideGalleryPresenter(DataInjector dataInjector) {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideCollectionsPager(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class), dataInjector);
    }

    /**
     * Builds the item directory for collection cards from their renderer.
     */
    public static DmSearchAdapterSpec<CollectionCard> provideGalleryItemsSource(CollectionCardRenderer renderer) {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideCarouselItemDirectory(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class), renderer);
    }

    /**
     * Builds the header directory from the header card renderer.
     */
    public static DmSearchAdapterSpec<HeaderCard> provideGalleryHeaderSource(HeaderCardRenderer renderer) {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideCarouselHeaderDirectory(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class), renderer);
    }

    /**
     * Builds the collections presenter from the card state provider, the card directory and the
     * completable.
     */
    public static ItemAdapter<CollectionCard> provideGalleryController(
            StateProvider4<CollectionCard> stateProvider,
            DmSearchAdapterSpec<CollectionCard> directory,
            CompletableAction completable
    ) {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideCollectionsPresenter(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class), stateProvider, directory, completable);
    }

    /**
     * Returns the subject for NftCollectionItem values from provideCollectionsSubject.
     */
    public static PublishSubject<NftCollectionItem> provideGalleryEvents() {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideCollectionsSubject(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class));
    }

    /**
     * Returns the HeaderCard subject from provideHeaderSubject.
     */
    public static PublishSubject<HeaderCard> provideGalleryErrors() {
        return NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.ViewProviderModule.provideHeaderSubject(ProxyFactory.createProxy(NFTCollectionsGalleryFragmentViewObjectGraph.ViewGraphModule.class));
    }
}
