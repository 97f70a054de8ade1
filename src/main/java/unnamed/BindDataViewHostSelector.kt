/*
 * Chooses and builds the card view host for a unified card's bind data. Checks run in a fixed
 * order: non-native cards get the host registered under ItemCardView, and auto-playable kinds and
 * variants get a newly inflated AutoPlayableCardPresenter. Any other card's content type picks the
 * swipeable media host or the media host.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import kotlin.NoWhenBranchMatchedException

/**
 * The logic for selecting the appropriate view host for the given unified card content.
 */
public class BindDataViewHostSelector(
    private val viewHosts: Map<ViewHostKey, ViewHostProvider<ItemCardBase<in UnifiedCardBindData>>>,
    private val viewLifecycle: ViewLifecycle,
    private val weaverFactory: ViewTreeBinder,
    private val inflater: LayoutInflater,
    private val cardLifeCycle: CardLifecycleRelay,
    private val autoPlayableItemDispatcher: LandingPageSubject
) : ValueMapper<UnifiedCardBindData, ItemCardBase<in UnifiedCardBindData>> {

    override fun apply(bindData: UnifiedCardBindData): ItemCardBase<in UnifiedCardBindData> {
        if (bindData.isNonNativeCard) {
            // getValue throws NoSuchElementException when no provider is registered for the key,
            // and get is asked for a host on each call.
            return viewHosts.getValue(ViewHostKey(ItemCardView::class.java)).get()
        }
        val unifiedCard = bindData.unifiedCard
        if (UnifiedCardChecks.isAutoPlayable(unifiedCard.kind, unifiedCard.variant)) {
            // The layout is inflated with a null parent, so it is not attached to any view group
            // here.
            val inflatedView: View = inflater.inflate(R.layout.unified_card_auto_play, null)
            return AutoPlayableCardPresenter(
                viewLifecycle,
                inflatedView,
                cardLifeCycle,
                weaverFactory,
                autoPlayableItemDispatcher
            )
        }
        val content = bindData.unifiedCard.content
        val card: ItemCardBase<in UnifiedCardBindData>
        if (content is SwipeableMediaContent) {
            card = viewHosts.getValue(ViewHostKey(SwipeableMediaViewHost::class.java)).get()
        } else {
            // MediaContent and StaticContent share the media host; any other content type throws
            // NoWhenBranchMatchedException.
            if (content !is MediaContent && content !is StaticContent) {
                throw NoWhenBranchMatchedException()
            }
            card = viewHosts.getValue(ViewHostKey(MediaViewHost::class.java)).get()
        }
        return card
    }
}
