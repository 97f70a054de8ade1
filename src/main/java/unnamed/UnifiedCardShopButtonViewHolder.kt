/*
 * Binds a "shop now" button into a button bar for a multi-destination button component. Indices
 * from selectedIndexRelay are written into the view model as the second index. Button clicks are
 * joined with the latest selectedIndex from the view model state to pick a destination, which then
 * runs through the click listener factory. Out-of-range indices fall back to the component's
 * default destination.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import com.twitter.card.unified.UnifiedCardViewModel
import io.reactivex.Observable
import unnamed.Disposable
import io.reactivex.rxkotlin.plusAssign

class UnifiedCardShopButtonViewHolder(
    viewDelegate: ButtonBarViewHolder,
    componentClickListenerFactory: ClickListenerFactory2,
    viewModel: UnifiedCardViewModel,
    private val resources: Resources,
    private val selectedIndexRelay: Observable<SelectedIndex> // Observing to see if second index changes
) : BaseComponentBinder<MultiDestinationButtonComponent, ButtonBarViewHolder>(viewDelegate, componentClickListenerFactory, viewModel) {

    /**
     * The subscription lasts as long as mDisposables holds it, from construction on, independent
     * of bind.
     */
    init {
        selectedIndexRelay.subscribe {
            onSelectedIndexChanged(it)
        }.let(mDisposables::plusAssign)
    }

    private fun onSelectedIndexChanged(selectedIndex: SelectedIndex) {
        // The view model takes a zero-based index.
        mViewModel.setSecondIndex(selectedIndex.zeroBased())
    }

    private fun observeClicks(source: Observable<NoValue>, buttonComponent: MultiDestinationButtonComponent): Disposable {
        // withLatestFrom drops clicks that arrive before the state has emitted at least once.
        return source.withLatestFrom(mViewModel.observeState().map {
            it.selectedIndex
        }, {
            _: NoValue, index -> index
        })
        .subscribeOn(ChatOptions.scheduler())
        .subscribe { selectedIndex ->
                    val impressionStats = ImpressionStats.Builder().setPosition(1)
                    val action =
                        if (selectedIndex < buttonComponent.destinations.size && selectedIndex >= 0) {
                            buttonComponent.destinations[selectedIndex]
                        } else {
                            buttonComponent.defaultDestination // fallback
                        }
                    mClickListenerFactory.createClickAction(action, ComponentType.BUTTON_GROUP, impressionStats).run()
                }
    }

    override fun bind(item: ComponentItem<MultiDestinationButtonComponent>) {
        super.bind(item)

        // In dark mode no tint is set; otherwise the button is tinted black.
        val tintColor = if (DarkModeManager.isDarkMode(resources)) Optional.absent() else Optional.of(Color.BLACK)
        val buttonComponent = item.component.buttonComponent

        val params = ButtonParams(
            resources.getString(R.string.cta_shop_now),
            CtaAction.IconType.NONE,
            tintColor,
            buttonComponent.style
        )

        // Each bind adds a new button and a new click subscription to mDisposables.
        val clicks = mViewDelegate.addButton(params)
        mDisposables += observeClicks(
            clicks,
            item.component
        )
    }
}
