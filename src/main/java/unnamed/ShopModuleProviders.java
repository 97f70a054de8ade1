/*
 * Static providers that build the shop module's parts, each by creating a ShopModuleComponent
 * proxy and handing its arguments to the matching Bindings method. By type they chain: the item
 * binder yields a data source, the data source feeds the item adapter, a timeline host yields the
 * scroll listener, and the adapter and scroll listener are among the inputs of the main view
 * binder.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder;
import com.twitter.commerce.shopmodule.core.ShopModuleViewModel;

public final class ShopModuleProviders {

	public static Resources provideResources(Activity activity) {
		// Every method creates its own proxy locally; no component is kept in a field or shared
		// between methods.
		ShopModuleComponent component = ProxyFactory.createProxy(ShopModuleComponent.class);
		return ShopModuleComponent.Bindings.provideResources(component, activity);
	}

	/**
	 * Registered as shop_module_binder with the Weaver view delegate binder type.
	 */
	@ViewBinderRegistration(binderType = WeaverViewDelegateBinder.class,
			name = "shop_module_binder")
	public static ViewBinder7<?, ?> provideShopModuleBinder(ProductClickEffectHandler handler,
	                                                        ItemAdapter<ProductCardData> itemAdapter,
	                                                        ShopModuleFactory moduleFactory,
	                                                        ShopModuleActions shopModuleActions,
	                                                        ScrollScribeListener2 scrollScribeListener) {
		ShopModuleComponent component = ProxyFactory.createProxy(ShopModuleComponent.class);
		return ShopModuleComponent.Bindings.createComponent(component, handler, itemAdapter,
				moduleFactory, shopModuleActions, scrollScribeListener);
	}

	/**
	 * Stub variant, registered separately with the view-stub binder type and built from the view
	 * model alone.
	 */
	@ViewBinderRegistration(binderType = WeaverViewStubDelegateBinder.class,
			name = "shop_module_stub_binder")
	public static ViewBinder7<?, ?> provideShopModuleStubBinder(ShopModuleViewModel viewModel) {
		ShopModuleComponent component = ProxyFactory.createProxy(ShopModuleComponent.class);
		return ShopModuleComponent.Bindings.createViewModelBinder(component, viewModel);
	}

	public static ScrollScribeListener2 provideShopModuleEventBinder(
			TimelineCallbacks host) {
		ShopModuleComponent component = ProxyFactory.createProxy(ShopModuleComponent.class);
		return ShopModuleComponent.Bindings.createScrollListener(component, host);
	}

	public static DmSearchAdapterSpec<ProductCardData> provideShopModuleDataSource(
			ShopModuleItemBinder itemBinder) {
		ShopModuleComponent component = ProxyFactory.createProxy(ShopModuleComponent.class);
		return ShopModuleComponent.Bindings.createItemBinderDirectory(component, itemBinder);
	}

	/**
	 * Takes the directory from provideShopModuleDataSource together with the factory and item
	 * listener.
	 */
	public static ItemAdapter<ProductCardData> provideShopModulePresenter(
			DmSearchAdapterSpec<ProductCardData> itemBinderDirectory,
			ShopModuleFactory moduleFactory,
			CompletableAction itemListener) {
		ShopModuleComponent component = ProxyFactory.createProxy(ShopModuleComponent.class);
		return ShopModuleComponent.Bindings.createCollectionAdapter(component,
				itemBinderDirectory, moduleFactory, itemListener);
	}
}
