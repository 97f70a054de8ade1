/*
 * Binds one category row inflated from LayoutIds.categoryItem: callers set its label, a click
 * listener on the whole row, and whether the check icon shows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class CategoryViewHolder(layoutInflater: LayoutInflater, parentView: ViewGroup) :
    BaseViewHolder2(layoutInflater.inflate(LayoutIds.categoryItem, parentView, false)) {

    private val categoryLabelView: TextView = heldView.findViewById(R.id.category_label)
    private val checkedIconView: View = heldView.findViewById(R.id.checked_icon)

    fun setCategoryLabel(categoryLabel: String) {
        categoryLabelView.text = categoryLabel
    }

    fun setClickListener(listener: View.OnClickListener?) {
        heldView.setOnClickListener(listener)
    }

    fun setChecked(checked: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // it is toggled.
        checkedIconView.visibility = if (checked) View.VISIBLE else View.INVISIBLE
    }
}
