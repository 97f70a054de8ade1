/*
 * Static factories for the NFT detail bottom sheet. Each one delegates to
 * NFTDetailFragmentSheetViewObjectGraph.Bindings.providers, passing a Bindings proxy from
 * ProxyFactory.createProxy (made on every call) along with its own inputs. The two carousel
 * directory factories produce the specs that the info and trait collection factories take,
 * together with a state provider and a CompletableAction. The view delegate is keyed for
 * WeaverViewDelegateBinder, and the event subject gives the sheet a channel for its events.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.nft.detail.bottomsheet.di.NFTDetailFragmentSheetViewObjectGraph;
import io.reactivex.subjects.PublishSubject;

public final class NftDetailSheetProviders {

	/**
	 * The BinderKey annotation registers this under the NFTDetailSheet key for
	 * WeaverViewDelegateBinder; the given binder goes to provideViewDelegate.
	 */
	@BinderKey(type = WeaverViewDelegateBinder.class, key = "NFTDetailSheet")
	public static ViewBinder7<?, ?> provideNftDetailSheet(NftDetailSheetDelegates.Binder binder) {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.provideViewDelegate(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class), binder);
	}

	/**
	 * Returns the sheet's view config from provideViewConfig; it needs no input beyond the
	 * Bindings proxy.
	 */
	public static AuthSettingsHolder provideNftDetailSheetArgs() {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.provideViewConfig(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class));
	}

	/**
	 * Builds the sheet's view model through provideViewModel, using the supplied DataInjector.
	 */
	public static ItemHost provideNftDetailPresenter(DataInjector injector) {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.provideViewModel(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class), injector);
	}

	/**
	 * Returns the NftInfo carousel directory built around the crypto details item delegate; this
	 * is the spec that provideNftDetailInfoBinding expects.
	 */
	public static DmSearchAdapterSpec<NftInfo> provideNftDetailState(CryptoDetailsItemDelegate delegate) {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.provideCarouselDirectory(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class), delegate);
	}

	/**
	 * Returns the OpenseaNftTrait carousel directory built around the trait item delegate; it
	 * matches the spec parameter of provideNftDetailTraitBinding.
	 */
	public static DmSearchAdapterSpec<OpenseaNftTrait> provideNftDetailDelegate(NftTraitItemDelegate traitDelegate) {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.provideTraitCarouselDirectory(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class), traitDelegate);
	}

	/**
	 * Combines an NftInfo state provider, the info carousel spec and a CompletableAction into the
	 * info collection adapter.
	 */
	public static ItemAdapter<NftInfo> provideNftDetailInfoBinding(StateProvider4<NftInfo> stateProvider4, DmSearchAdapterSpec<NftInfo> dmSearchAdapterSpec, CompletableAction completableAction) {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.provideInfoCollection(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class), stateProvider4, dmSearchAdapterSpec, completableAction);
	}

	/**
	 * Same as the info binding, but for traits: the trait state provider, the trait carousel spec
	 * and the action make the trait collection adapter.
	 */
	public static ItemAdapter<OpenseaNftTrait> provideNftDetailTraitBinding(StateProvider4<OpenseaNftTrait> stateProvider4, DmSearchAdapterSpec<OpenseaNftTrait> dmSearchAdapterSpec, CompletableAction completableAction) {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.provideTraitCollection(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class), stateProvider4, dmSearchAdapterSpec, completableAction);
	}

	/**
	 * Creates, through createEventSubject, the PublishSubject that carries NftDetailSheetEvent
	 * values for the sheet.
	 */
	public static PublishSubject<NftDetailSheetEvent> provideNftDetailViewGraph() {
		return NFTDetailFragmentSheetViewObjectGraph.Bindings.providers.createEventSubject(ProxyFactory.createProxy(NFTDetailFragmentSheetViewObjectGraph.Bindings.class));
	}
}
