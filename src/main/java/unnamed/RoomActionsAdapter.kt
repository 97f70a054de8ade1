/*
 * Binds room action items to buttons. Each inflated row shows the item's title, and a click is
 * routed to the dispatcher by matching that title against known action strings. Only the
 * invite-cohost row also subscribes to the tooltip subject; each emission shows the add-cohosts
 * tooltip anchored on that row's button. That subscription is tied to the bind's release
 * completable, so it ends when the binding is released.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.twitter.ui.components.button.legacy.TwitterButton
import io.reactivex.disposables.CompositeDisposable

class RoomActionsAdapter(
    private val dispatcher: RoomActionRelay2,
    private val nuxTooltipSubject: PublishSubject<ConstantFunction>,
    private val roomNuxTooltipController: RoomNuxTooltipController,
) : BaseItemBinder2<ListItem4.ActionItem, RoomActionsAdapter.ActionViewHolder>(ListItem4.ActionItem::class.java) {

    override fun bindViewHolder(
        viewHolder: ActionViewHolder,
        item: ListItem4.ActionItem,
        releaseCompletable: CompletableAction,
    ) {
        viewHolder.actionButton.setText(item.title)
        viewHolder.actionButton.setOnClickListener { v -> onItemClicked(item, this@RoomActionsAdapter, v) }

        if (item.title == RoomStrings.action_invite_cohost) {
            val disposables = CompositeDisposable()
            disposables.add(
                nuxTooltipSubject.subscribe { value -> showAddCohostsSheet(this@RoomActionsAdapter, viewHolder, value) },
            )
            // Without this disposal, a recycled holder would keep its old subscription alive and
            // gather another one on every rebind.
            releaseCompletable.onCompleteRun { disposables.dispose() }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ActionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ActionViewHolder(
            LayoutInflater.from(parent.context).inflate(RoomLayouts.room_action_item, parent, false),
        )
    }

    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {

        /**
         * The button is looked up once per holder, so every rebind reuses the same reference.
         */
        val actionButton: TwitterButton = itemView.findViewById(ReplayIds.btn_action)

        override fun getHeldView(): View {
            return itemView
        }
    }

    companion object {

        private fun onItemClicked(
            item: ListItem4.ActionItem,
            adapter: RoomActionsAdapter,
            v: View?,
        ) {
            // Titles other than dismiss and invite-cohost do nothing; the invite action passes
            // along the item's open spots.
            when (item.title) {
                RoomStrings.action_dismiss -> adapter.dispatcher.dismiss()
                RoomStrings.action_invite_cohost -> adapter.dispatcher.inviteCohost(item.openSpots)
            }
        }

        private fun showAddCohostsSheet(
            adapter: RoomActionsAdapter,
            viewHolder: ActionViewHolder,
            value: ConstantFunction,
        ) {
            // The emitted value is not used, so any emission shows the tooltip.
            adapter.roomNuxTooltipController.showTooltip(
                NuxTooltipType.HostAddCohostsGuestManagement,
                RoomNuxTooltipController.TooltipContent("", RoomStrings.invite_cohost_tooltip),
                viewHolder.actionButton,
                "TAG_ROOM_CREATION_SHEET_FRAGMENT",
                ReplayIds.fragment_container,
                1,
            )
        }
    }
}
