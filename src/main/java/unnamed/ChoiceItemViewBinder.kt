/*
 * Binds ChoiceItem rows to CategoryViewHolder views, reading and toggling selection through
 * UserSelectionPresenter. Each bind clears the old listener, then shows the label and checked
 * state. It attaches a click listener only to unselected rows and clears it again when
 * releaseCompletable fires.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ChoiceItemViewBinder(
    private val viewModel: UserSelectionPresenter,
    private val layoutInflater: LayoutInflater
) : BaseItemBinder2<ChoiceItem, CategoryViewHolder>(ChoiceItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): CategoryViewHolder {
        return CategoryViewHolder(layoutInflater, parent)
    }

    override fun bindViewHolder(
        holder: CategoryViewHolder,
        item: ChoiceItem,
        releaseCompletable: iqv
    ) {
        super.bindViewHolder(holder, item, releaseCompletable)
        // Clearing first keeps a recycled holder from firing a listener bound to its previous
        // item.
        holder.setClickListener(null)
        holder.setCategoryLabel(item.choiceValue.text.text)
        val isSelected = viewModel.isSelected(item.choiceValue)
        holder.setChecked(isSelected)
        if (!isSelected) {
            holder.setClickListener { onChoiceClicked(item, view = it) }
        }
        releaseCompletable.b { clearClickListener(holder) }
    }

    private fun onChoiceClicked(item: ChoiceItem, view: View) {
        // Only unselected rows get a listener, so a click here always selects the choice.
        viewModel.setSelected(item.choiceValue, !viewModel.isSelected(item.choiceValue))
    }

    private fun clearClickListener(holder: CategoryViewHolder) = holder.setClickListener(null)
}
