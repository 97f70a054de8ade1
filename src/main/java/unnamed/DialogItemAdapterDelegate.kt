/*
 * Plugs action-sheet items into a list: for each ActionItemViewData it creates an
 * ActionSheetViewHolder that carries the selection listener, then binds the item to it.
 */
package unnamed

import android.view.ViewGroup

class DialogItemAdapterDelegate(private val dialogItemNavigationDelegate: ItemSelectListener<SelectedShareSheetViewData>) :
    BaseItemBinder2<ActionItemViewData, ActionSheetViewHolder>(ActionItemViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ActionSheetViewHolder {
        return ActionSheetViewHolder(parent, dialogItemNavigationDelegate)
    }

    override fun bindViewHolder(
        viewHolder: ActionSheetViewHolder,
        item: ActionItemViewData,
        releaseCompletable: CompletableAction
    ) {
        viewHolder.bind(item)
    }
}
