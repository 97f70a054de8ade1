/*
 * Binds EmptyHeaderRow items to a view inflated from action_button. The holder finds the action
 * image once, when it is built, and bindViewHolder sets that image's click to call the
 * constructor's callback with the row. releaseCompletable is not used.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

class ActionButtonAdapter2(private val clickAction: (InboxRow.HeaderRow.EmptyHeaderRow) -> Unit) :
    BaseItemBinder2<InboxRow.HeaderRow.EmptyHeaderRow, ActionButtonAdapter2.ActionViewHolder>(
        InboxRow.HeaderRow.EmptyHeaderRow::class.java
    ) {
    class ActionViewHolder(parent: ViewGroup) : BaseViewHolder2(
        LayoutInflater.from(parent.context)
            .inflate(LayoutIds23.action_button, parent, false)
    ) {
        val actionView: ImageView = heldView.findViewById(InboxViewIds.action)
    }

    override fun bindViewHolder(
        viewHolder: ActionViewHolder,
        item: InboxRow.HeaderRow.EmptyHeaderRow,
        releaseCompletable: CompletableAction
    ) {
        // Each bind replaces the previous listener, so a recycled holder reports only the row
        // bound to it last.
        viewHolder.actionView.setOnClickListener { clickAction(item) }
    }

    override fun createViewHolder(parent: ViewGroup): ActionViewHolder {
        return ActionViewHolder(parent)
    }
}
