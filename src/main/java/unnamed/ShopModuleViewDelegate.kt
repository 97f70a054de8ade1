/*
 * Drives a horizontal, page-snapping product carousel. render feeds each state to a watcher that,
 * only when shopModuleItems changes, submits the list to the item provider and locks layout for a
 * single item. clicks() turns Clicked events from the dispatcher into ProductClicked actions.
 * handleEffect passes effects straight to the effect handler. The carousel's adapter, layout
 * manager, spacing, scroll listener and snapping are all set in init at construction.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

class ShopModuleViewDelegate(
    rootView: View,
    private val shopModuleEffectHandler: ProductClickEffectHandler,
    private val shopModuleItemAdapter: ItemAdapter<ProductCardData>,
    private val shopModuleItemProvider: ShopModuleItemProvider,
    private val shopModuleDispatcher: ShopModuleActions,
    private val shopModuleCarouselScrollListener: ScrollScribeListener2
) : ViewDelegate<ShopModuleViewState, ShopModuleAction, ProductWebEvent> {
    private val carousel: RecyclerView =
        rootView.findViewById(R.id.shop_module_carousel)
    private val watcher = watch<ShopModuleViewState> {
        distinct(ShopModuleViewState::shopModuleItems) {
            shopModuleItemProvider.submit(Event(shopModuleItems))
            // Layout is suppressed only when exactly one item is shown. For example, size 1
            // freezes the carousel, and a later list of size 2 re-enables it.
            carousel.suppressLayout(shopModuleItems.size == 1)
        }
    }

    override fun clicks(): Observable<ShopModuleAction> {
        // Merges a single source, and any dispatcher event that is not Clicked is dropped before
        // the cast.
        return Observable.mergeArray(
            shopModuleDispatcher.getActions()
                .filter { it is ShopModuleEvent.Clicked }
                .map {
                    ShopModuleAction.ProductClicked((it as ShopModuleEvent.Clicked).clickData)
                }
        )
    }

    override fun handleEffect(effect: ProductWebEvent) {
        shopModuleEffectHandler.handleEffect(effect)
    }

    override fun render(state: ShopModuleViewState) {
        watcher.update(state)
    }

    init {
        carousel.adapter = shopModuleItemAdapter
        carousel.layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
        carousel.addItemDecoration(SpacingItemDecoration2(rootView.resources))
        carousel.addOnScrollListener(shopModuleCarouselScrollListener)
        // Makes scrolling settle on one card at a time.
        PagerSnapHelper().attachToRecyclerView(carousel)
    }
}
