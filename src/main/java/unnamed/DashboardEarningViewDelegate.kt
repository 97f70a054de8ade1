/*
 * Binds one dashboard earning row. Clicks anywhere on the root view are emitted as
 * SealedResult.ItemClicked. Rendered states go through a StateWatcher that rebinds the row's texts
 * and avatars only when the item changes. A NavigateToDetail effect navigates with
 * EarningDetailsArgs built from that effect's item. All view lookups run once at construction, so
 * rootView must already contain every referenced id.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem
import com.twitter.creator.impl.settings.details.earning.EarningDetailsArgs
import com.twitter.media.ui.fresco.FrescoMediaImageView

class DashboardEarningViewDelegate(
    private val rootView: View,
    private val navigationController: Navigator<*>
):
    ViewDelegate<DashboardEarningState, SealedResult, DashboardEvent> {

    override fun events(): io.reactivex.Observable<SealedResult> {
        return io.reactivex.Observable.mergeArray(
            rootView.clicks().map { SealedResult.ItemClicked },
        )
    }

    private val cancelledItem: AppCompatTextView = rootView.findViewById(R.id.cancelled_item)
    private val earningDate: AppCompatTextView = rootView.findViewById(R.id.earning_date)
    private val title: AppCompatTextView = rootView.findViewById(R.id.title)
    private val earningInfo: AppCompatTextView = rootView.findViewById(R.id.earning_info)
    private val firstAvatar: FrescoMediaImageView = rootView.findViewById(R.id.first_avatar)
    private val secondAvatar: FrescoMediaImageView = rootView.findViewById(R.id.second_avatar)
    private val thirdAvatar: FrescoMediaImageView = rootView.findViewById(R.id.third_avatar)
    private val extraLabel: AppCompatTextView = rootView.findViewById(R.id.extra_label)
    /**
     * Because only DashboardEarningState::item is watched, other state changes skip this block,
     * and a null item leaves the views as they were last bound.
     */
    private val stateWatcher: StateWatcher<DashboardEarningState> = watch {
        distinct(DashboardEarningState::item) {
            val item = this.item as DashboardEarningItem?
            if (item != null) {
                title.text = EarningItemBinder.resolveEarningTitle(
                    item = item,
                    context = rootView.context
                )
                EarningItemBinder.bindTicketInfo(
                    item = item,
                    ticketTextView = earningInfo,
                    context = rootView.context
                )
                EarningItemBinder.bindEarningItem(
                    item = item,
                    earningTextView = earningDate,
                    statusTextView = cancelledItem,
                    context = rootView.context
                )
                // The creator's avatar comes first, then each participant's avatar in order; with
                // two participants the list holds three URLs for the four views.
                EarningItemBinder.bindUrlPreviews(
                    views = listOf(firstAvatar, secondAvatar, thirdAvatar, extraLabel),
                    urls = listOf(item.creatorAvatarUrl) + item.participants.map { it.avatarUrl }
                )
            }
        }
    }

    override fun handleEffect(effect: DashboardEvent) {
        when (effect) {
            is DashboardEvent.NavigateToDetail -> {
                navigationController.navigate(EarningDetailsArgs(effect.item))
            }
        }.exhaustive
    }

    override fun render(state: DashboardEarningState) {
        // Every render goes to the watcher, which decides whether the item block runs.
        stateWatcher.update(state)
    }

    interface EarningViewFactory {

        fun create(rootView: View): DashboardEarningViewDelegate
    }
}
