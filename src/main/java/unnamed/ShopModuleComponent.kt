/*
 * Supplies the parts of the shop module screen. These are an item binder directory for product
 * cards, a list adapter over the module's collection, a scroll listener, and the view and
 * view-model bindings. The directory feeds the adapter. The adapter, the scroll listener and the
 * other handlers feed the view factory, which creates a ShopModuleViewDelegate for each inflated
 * view.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.view.View
import com.twitter.commerce.shopmodule.core.ShopModuleViewModel

interface ShopModuleComponent {

    /**
     * Maps ProductCardData to its binder, so product cards are the only type this directory binds.
     */
    fun createItemBinderDirectory(shopModuleItemBinder: ShopModuleItemBinder):
            DmSearchAdapterSpec<ProductCardData> = TypeRegistry2(
        mapOf(
            ProductCardData::class.java to shopModuleItemBinder
        )
    )

    /**
     * Combines the collection provider with the binder directory from createItemBinderDirectory
     * and the given release completable.
     */
    fun createCollectionAdapter(
        shopModuleItemBinderDirectory: DmSearchAdapterSpec<ProductCardData>,
        shopModuleCollectionProvider: ShopModuleCollectionProvider,
        releaseCompletable: ReleaseCompletable,
    ): ItemAdapter<ProductCardData> = ItemAdapter(
        shopModuleCollectionProvider,
        shopModuleItemBinderDirectory,
        releaseCompletable
    )

    fun provideResources(activity: Activity): Resources = activity.resources

    fun createScrollListener(shopModuleEventLogger: TimelineCallbacks): ScrollScribeListener2 =
        ScrollScribeListener2(shopModuleEventLogger)

    fun createComponent(
        shopModuleEffectHandler: ShopModuleEffectHandler,
        shopModuleItemAdapter: ItemAdapter<ProductCardData>,
        shopModuleCollectionProvider: ShopModuleCollectionProvider,
        shopModuleActionDispatcher: ShopModuleActionDispatcher,
        shopModuleScrollListener: ScrollScribeListener2,
    ): ComponentBinding<*, *> = ViewBinders.fromFactory { view: View ->
        ShopModuleViewDelegate(
            view,
            shopModuleEffectHandler,
            shopModuleItemAdapter,
            shopModuleCollectionProvider,
            shopModuleActionDispatcher,
            shopModuleScrollListener
        )
    }

    /**
     * Binds by view-model class; the predicate passes a view state only when isLoading is false.
     */
    fun createViewModelBinder(viewModel: ShopModuleViewModel): ComponentBinding<*, *> =
        ViewModelBinders.forViewModel(ShopModuleViewModel::class.java) { viewState: ShopModuleViewState ->
            !viewState.isLoading
        }
}
