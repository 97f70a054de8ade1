/*
 * Drives an action sheet dialog from screen state and turns user input back into SelectionAction
 * events. render hands each state to a watcher whose items block clears the container and inflates
 * one row per item. Row clicks flow through itemClicks to TypeSelected, and closing the dialog
 * flows through dismissSignal to CancelSelection; viewEvents merges both streams. A ToggleState
 * effect shows or dismisses the dialog.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable

class ActionSheetView(
    private val rootView: View
) : ViewDelegate<ActionSheetState, SelectionAction, ToggleState> {

    private val itemClicks = PublishSubject.create<ReactionType>()
    private val dismissSignal = PublishSubject.create<ConstantFunction>()
    private val sheetDialog = OnDismissDialog(rootView, onDismiss = {
        dismissSignal.onNext(ConstantFunction)
    })
    private val itemContainer: LinearLayout = rootView.findViewById(R.id.action_sheet_item_container)
    private val stateWatcher = watch<ActionSheetState> {
        distinct(ActionSheetState::items) {
            // Clearing first means a new item list replaces the old rows instead of being appended
            // after them.
            itemContainer.removeAllViews()
            items.forEachIndexed { index, item ->
                addItemRow(item, index, items.size)
            }
        }
    }

    private fun addItemRow(
        item: ActionSheetItem3,
        index: Int,
        totalItems: Int
    ) {
        val inflater = LayoutInflater.from(itemContainer.context)
        // Inflating with a null root means the layout's root layout_ attributes are not applied;
        // addView later attaches the row with default parameters.
        val itemView = inflater.inflate(R.layout.action_sheet_item, null)

        itemView.findViewById<TextView>(R.id.action_sheet_item_title)?.text = item.title
        itemView.findViewById<ImageView>(R.id.action_sheet_item_icon)?.setImageResource(item.icon)

        val divider = itemView.findViewById<View>(R.id.action_sheet_item_divider)
        // Every row but the last shows a divider: with 3 items, indices 0 and 1 show it and index
        // 2 hides it.
        divider?.visibility = if (index < totalItems - 1) View.VISIBLE else View.GONE

        itemView.isClickable = true
        itemView.setOnClickListener {
            itemClicks.onNext(item.type)
        }

        itemContainer.addView(itemView)
    }

    private fun mapItemClick(item: ReactionType): SelectionAction {
        return SelectionAction.TypeSelected(item)
    }

    private fun mapDismiss(item: ConstantFunction): SelectionAction {
        return SelectionAction.CancelSelection
    }

    override fun viewEvents(): Observable<SelectionAction> {
        return Observable.mergeArray(
            itemClicks.map(::mapItemClick),
            dismissSignal.map(::mapDismiss)
        )
    }

    override fun render(state: ActionSheetState) {
        stateWatcher.update(state)
    }

    override fun renderEffect(effect: ToggleState) {
        when (effect) {
            is ToggleState.Enabled -> sheetDialog.show()
            is ToggleState.Disabled -> sheetDialog.dismiss()
        }
    }
}
